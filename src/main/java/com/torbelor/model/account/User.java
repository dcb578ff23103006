/*
 * Public face of the user value type. Its static factories return AutoValue_User instances, and
 * typeAdapter hands Gson the JSON adapter.
 */
package com.torbelor.model.account;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class User implements Parcelable{
    /**
     * 创建没有手机号的User
     */
    public static User create(long id, String name, String avatar, int gender) {
        // Stores an empty string rather than null as the mobile, so this User never equals one
        // built with a null mobile.
        return new AutoValue_User(id, name, avatar, gender, "");
    }

    public static User create(long id, String name, String avatar, int gender, String mobile) {
        return new AutoValue_User(id, name, avatar, gender, mobile);
    }

    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    public abstract String getName();

    public abstract String getAvatar();

    public abstract int getGender();

    @Nullable
    public abstract String getMobile();
}
