/*
 * Read-only token reply filled by Gson: createTypeAdapter returns the adapter of
 * AutoValue_WxTokenResponse, which implements these getters; only getExpiresIn is numeric.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WxTokenResponse {

    public static TypeAdapter<WxTokenResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_WxTokenResponse.GsonTypeAdapter(gson);
    }

    public abstract String getAccessToken();

    public abstract int getExpiresIn();

    public abstract String getRefreshToken();

    public abstract String getOpenid();

    public abstract String getScope();

    public abstract String getUnionid();
}
