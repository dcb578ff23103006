// Stand-in for the QQ SDK's com.tencent.connect.UserInfo (the SDK isn't served): QQ is not
// reachable here, so asking for the user's info reports an error on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // -6: the QQ SDK's code for "QQ is not installed".
                listener.onError(new UiError(-6, "QQ is not available"));
            }
        });
    }
}
