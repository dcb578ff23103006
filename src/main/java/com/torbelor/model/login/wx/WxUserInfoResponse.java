/*
 * Read-only reply filled by Gson through the adapter of AutoValue_WxUserInfoResponse; getSex is an
 * int code, getPrivilege is a list of strings, and the other fields are plain strings.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class WxUserInfoResponse {

    public static TypeAdapter<WxUserInfoResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_WxUserInfoResponse.GsonTypeAdapter(gson);
    }

    public abstract String getOpenid();

    public abstract String getNickname();

    public abstract int getSex();

    public abstract String getCity();

    public abstract String getProvince();

    public abstract String getCountry();

    public abstract String getHeadimgurl();

    public abstract String getUnionid();

    public abstract List<String> getPrivilege();
}
