/*
 * Keeps one process-wide instance that writes a User's id, name, avatar, gender and mobile to a
 * private preferences file named user_info, and rebuilds a User from that file. getInstance is
 * synchronized, so concurrent first calls create only one instance. The context passed on the
 * first call is the one whose preferences are used from then on.
 */
package com.torbelor.psmaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbelor.model.account.User;

public class UserSp {

    private static UserSp instance;

    private SharedPreferences prefs;

    public static synchronized UserSp getInstance(Context context) {
        if (instance == null) {
            instance = new UserSp(context);
        }

        return instance;
    }

    private UserSp(Context context) {
        prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public void saveUser(User user) {
        // All five values go into a single edit, so they are applied together.
        prefs.edit()
                .putLong("id", user.getId())
                .putString("name", user.getName())
                .putString("avatar", user.getAvatar())
                .putInt("gender", user.getGender())
                .putString("mobile", user.getMobile())
                .apply();
    }

    public User getUser() {
        // If nothing has been saved, the rebuilt User has id -1, empty strings and gender 3.
        return User.create(
                prefs.getLong("id", -1),
                prefs.getString("name", ""),
                prefs.getString("avatar", ""),
                prefs.getInt("gender", 3),
                prefs.getString("mobile", "")
        );
    }
}
