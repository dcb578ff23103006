package com.torbelor.psmaster.login;

import com.torbelor.model.account.User;

/**
 * 一个登录方式的处理器基类
 */
public abstract class LoginHandler {
    protected Callback callback;

    public interface Callback {
        /**
         * 当由第三方 API 获得了原始登录数据时，存入基础信息再调回
         * @param user 已经填充基本信息的 user
         * @param loginType 登录方式，1 为微信，2 为 QQ
         * @param loginData 原始登录数据
         */
        void onLoginResult(User user, int loginType, String loginData);
    }

    /**
     * Subclasses call this callback only after user info arrives and is parsed. Failures never
     * reach it.
     */
    public LoginHandler(Callback callback) {
        this.callback = callback;
    }
}
