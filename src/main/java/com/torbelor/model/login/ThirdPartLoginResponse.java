/*
 * Reply to third-party sign-in holding the session ticket and the user's profile, read through its
 * own Gson adapter.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ThirdPartLoginResponse {
    public abstract boolean isSuccess();

    public abstract String getTicket();

    /**
     * Read from the JSON key new_user rather than the getter name.
     */
    @SerializedName("new_user")
    public abstract boolean isNewUser();

    /**
     * Read from the JSON key nick_name rather than the getter name.
     */
    @SerializedName("nick_name")
    public abstract String getNickName();
    /**
     * 用户ID
     */
    public abstract long getUserId();
    /**
     * 用户头像地址
     */
    public abstract String getAvatar();
    /**
     * 用户性别
     */
    public abstract int getGender();
    /**
     * 用户手机号
     */
    public abstract String getMobile();

    public static TypeAdapter<ThirdPartLoginResponse> typeAdapter(Gson gson) {
        return new AutoValue_ThirdPartLoginResponse.GsonTypeAdapter(gson);
    }
}
