// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (the SDK isn't served, and there is no QQ
// app here): it keeps the token it is given, and sign-in and share report an error to the
// listener on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** The QQ SDK's code for "QQ is not installed". */
    private static final int ERROR_QQ_UNAVAILABLE = -6;

    private final QQToken token;

    private Tencent() {
        token = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Sign-in needs QQ, which is absent: reports an error. Returns the SDK's "started" code 0.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        reportUnavailable(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    /**
     * Hands a QQ activity result to the listener. No QQ activity is ever started here, so there is
     * nothing to hand on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        return false;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Reports to the listener, on the main thread, that QQ is not available. */
    private static void reportUnavailable(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ is not available"));
            }
        });
    }
}
