/*
 * Abstract value type for the hot-text list reply. It adds the texts list to the fields of
 * IJalvitiaResponse and hands Gson the adapter that builds the concrete immutable implementation.
 */
package com.torbelor.model.ps.textpaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

/**
 * 热字列表
 */
@AutoValue
public abstract class HotTextResponse implements IJalvitiaResponse {
    @SerializedName("texts")
    public abstract List<String> getTexts();

    public static TypeAdapter<HotTextResponse> typeAdapter(Gson gson) {
        return new AutoValue_HotTextResponse.GsonTypeAdapter(gson);
    }
}
