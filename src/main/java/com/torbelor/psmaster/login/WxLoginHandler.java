/*
 * Fetches the WeChat user profile with an access token and openid saved earlier in WxLoginSp, then
 * hands a User to the shared callback. login creates a Retrofit WxService and runs getUserInfo on
 * the RxJava io scheduler. The result is delivered on the Android main thread, so the callback
 * runs there. The success action maps nickname, avatar and sex, then sends login type 1 with the
 * response re-serialized as JSON. The error action only reports to UMeng.
 */
package com.torbelor.psmaster.login;

import android.content.Context;

import com.torbelor.model.account.User;
import com.torbelor.model.login.WxService;
import com.torbelor.model.login.wx.WxUserInfoResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.sp.WxLoginSp;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 微信登录操作处理者：使用已保存的 access_token 和 openid 获取微信用户信息。
 */
public class WxLoginHandler extends LoginHandler {
    /**
     * 传入 callback，供回调 {@link LoginHandler.Callback#onLoginResult}。
     * @param callback callback 引用
     */
    public WxLoginHandler(Callback callback) {
        super(callback);
    }

    /**
     * 使用 WX 登录，登录后的数据存入到 {@link LoginHandler.Callback#onLoginResult}。
     * 出现任何预期之外的错误都会上报异常到 UMeng。
     *
     * @param context 启动登录的 Context
     */
    public void login(Context context) {
        // A new service proxy and preference wrapper are created on every login call. The token
        // and openid are read at call time, so they must be saved before login runs.
        WxService wxService = WxService.retrofit.create(WxService.class);
        WxLoginSp wxLoginSp = new WxLoginSp(context);

        // subscribeOn moves the network call to the io scheduler, and observeOn moves both actions
        // to the main thread.
        wxService
                .getUserInfo(wxLoginSp.getAccessToken(), wxLoginSp.getOpenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WxUserInfoResponse>() {
                    @Override
                    public void call(WxUserInfoResponse wxUserInfoResponse) {
                        handleUserInfo(wxUserInfoResponse);
                    }

                    public void handleUserInfo(WxUserInfoResponse info) {
                        String nickname = info.getNickname();
                        String image = info.getHeadimgurl();

                        // 性别：1 为男，2 为女，3 为其他
                        int gender;
                        // WeChat sex 1 and 2 are passed through unchanged. Every other value, for
                        // example 0, becomes 3.
                        switch (info.getSex()) {
                            case 1:
                                gender = 1;
                                break;
                            case 2:
                                gender = 2;
                                break;
                            default:
                                gender = 3;
                                break;
                        }

                        User user = User.create(-1, nickname, image, gender);
                        // The loginData string is the Gson JSON of the whole response object,
                        // produced by the app's shared Gson configuration.
                        String wxUserInfoResponse = ApiService.createGson().toJson(info);

                        // 登录方式 1：微信
                        callback.onLoginResult(user, 1, wxUserInfoResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Only throwable.getMessage() is kept in the report, and it may be null,
                        // giving "WxLoginHandler.onError:null".
                        MobclickAgent.reportError(context,
                                new LoginDebugException("WxLoginHandler.onError:" + throwable.getMessage()));
                    }
                });
    }
}
