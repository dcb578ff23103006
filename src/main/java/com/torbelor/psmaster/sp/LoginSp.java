/*
 * Keeps the login flag and the user's mobile number in a private preferences file named
 * login_info, and each write is saved asynchronously with apply. Logging out through
 * setLoggedIn(false) also blanks the stored mobile, so hasMobile turns false after logout.
 */
package com.torbelor.psmaster.sp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginSp {

    private SharedPreferences prefs;

    public LoginSp(Context context) {
        prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    /**
     * Only this constructor is marked for injection, and both constructors open the same file.
     */
    @Inject
    public LoginSp(Application application) {
        prefs = application.getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    public void setMobile(String mobile) {
        prefs.edit()
                .putString("mobile", mobile)
                .apply();
    }

    public boolean hasMobile() {
        // A missing key and a stored empty string both count as having no mobile.
        return !TextUtils.isEmpty(prefs.getString("mobile", ""));
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit()
                .putBoolean("login", loggedIn)
                .apply();

        if (!loggedIn) {
            setMobile("");
        }
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("login", false);
    }
}
