/*
 * Stores a code, an access token and an open id as separate strings in a private preferences file
 * named wx_login_info. Each setter writes asynchronously with apply, and each getter returns an
 * empty string when its key is absent. The three setters are independent, so the values can be out
 * of step with one another.
 */
package com.torbelor.psmaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class WxLoginSp {

    private SharedPreferences prefs;

    public WxLoginSp(Context context) {
        prefs = context.getSharedPreferences("wx_login_info", Context.MODE_PRIVATE);
    }

    public void setCode(String code) {
        prefs.edit()
                .putString("code", code)
                .apply();
    }

    public String getCode() {
        return prefs.getString("code", "");
    }

    public void setAccessToken(String accessToken) {
        prefs.edit()
                .putString("access_token", accessToken)
                .apply();
    }

    public String getAccessToken() {
        return prefs.getString("access_token", "");
    }

    public void setOpenId(String openId) {
        prefs.edit()
                .putString("open_id", openId)
                .apply();
    }

    public String getOpenId() {
        return prefs.getString("open_id", "");
    }
}
