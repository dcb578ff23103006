/*
 * Reply to confirming a mobile code (see LoginService.confirmCode), read through its own Gson
 * adapter; the mobile number may be null.
 */
package com.torbelor.model.login;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

public abstract class MobileValidateResponse implements IJalvitiaResponse {
    @Nullable
    public abstract String getMobile();

    /**
     * The type's other fields come from IJalvitiaResponse.
     */
    public static TypeAdapter<MobileValidateResponse> typeAdapter(Gson gson) {
        return new AutoValue_MobileValidateResponse.GsonTypeAdapter(gson);
    }
}
