/*
 * Fetches the signed-in QQ user's profile and turns it into a User for the callback. login builds
 * an anonymous listener and asks the QQ SDK for user info using the token held by the supplied
 * Tencent instance, so a token must already be present. On success the listener maps nickname,
 * avatar and gender and passes the user, login type 2 and the raw JSON to the shared callback.
 * Parse failures, SDK errors and cancellation only report a LoginDebugException to UMeng, and the
 * callback is not called in those cases.
 */
package com.torbelor.psmaster.login;

import android.content.Context;

import com.torbelor.model.account.User;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ 登录操作处理者。
 */
public class QqLoginHandler extends LoginHandler {
    /**
     * QQ API 的引用
     */
    private Tencent qqApi;

    /**
     * 构造
     * @param qqApi QQ API。
     */
    public QqLoginHandler(Callback callback, Tencent qqApi) {
        super(callback);

        this.qqApi = qqApi;
    }

    /**
     * 使用 QQ 登录，登录后的数据存入到 {@link LoginHandler.Callback#onLoginResult}。
     * 出现任何预期之外的错误都会上报异常到 UMeng。
     *
     * @param context 启动登录的 Context
     */
    public void login(Context context) {
        // The listener captures context so that every failure path can report to UMeng with it.
        IUiListener listener = new IUiListener() {
            /**
             * 获得用户信息 json 后，调用此方法。
             */
            @Override
            public void onComplete(Object response) {
                // The SDK response is cast straight to JSONObject. Each getString below throws
                // JSONException when its key is absent, which sends control to the catch block.
                JSONObject jsonObject = (JSONObject) response;
                try {
                    String nickname = jsonObject.getString("nickname");
                    String image = jsonObject.getString("figureurl_qq_2");

                    // 性别：1 为男，2 为女，3 为其他
                    int gender = 3;
                    String genderString = jsonObject.getString("gender");

                    // Only the exact strings "男" and "女" change the default. Any other value,
                    // including an empty string, keeps gender at 3.
                    if ("男".equals(genderString)) {
                        gender = 1;
                    } else if ("女".equals(genderString)) {
                        gender = 2;
                    }

                    // The JSON is re-serialized with toString, so the callback receives the whole
                    // response and not just the three fields read here.
                    User user = User.create(-1, nickname, image, gender);
                    // 登录方式 2：QQ
                    callback.onLoginResult(user, 2, jsonObject.toString());
                } catch (JSONException e) {
                    // A missing key ends the login here: the exception is printed, reported to
                    // UMeng, and the callback is skipped.
                    e.printStackTrace();

                    MobclickAgent.reportError(context,
                            new LoginDebugException("Callback.onComplete:返回JSON为空"));
                }
            }

            @Override
            public void onError(UiError uiError) {
                // The SDK error message and code are folded into one report string, for example
                // "Callback.onError:msg(code)".
                MobclickAgent.reportError(context,
                        new LoginDebugException("Callback.onError:"
                                + uiError.errorMessage + "(" + uiError.errorCode + ")"));
            }

            @Override
            public void onCancel() {
                // Cancelling is reported the same way as an error and also leaves the callback
                // uncalled.
                MobclickAgent.reportError(context,
                        new LoginDebugException("Callback.onCancel."));
            }
        };

        // 获得到 QQ 后的用户信息回调在 listener 里触发
        UserInfo info = new UserInfo(context, qqApi.getQQToken());
        // The request is asynchronous, so login returns before any listener method runs.
        info.getUserInfo(listener);
    }
}
