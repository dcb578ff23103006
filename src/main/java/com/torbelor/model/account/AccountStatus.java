/*
 * Steps of login progress, running from not logged in to confirmed by the server.
 */
package com.torbelor.model.account;

public enum AccountStatus {
    /**
     * 未登录
     */
    NOT_LOGIN,
    /**
     * 仅仅平台登录成功，但未向服务器验证
     */
    LOGIN_PLATFORM,
    /**
     * 第一次登录，向服务器注册
     */
    LOGIN_SERVER_WITH_NEW,
    /**
     *  向服务器登录成功
     */
    LOGIN_SERVER_SUCC
}
