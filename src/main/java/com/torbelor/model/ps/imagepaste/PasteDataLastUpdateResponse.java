/*
 * Reply to the last update time request. Its success flag comes through IJalvitiaResponse, and the
 * time field is compared with the stored updateTime to decide whether to download again.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

@AutoValue
public abstract class PasteDataLastUpdateResponse implements IJalvitiaResponse {
    public static TypeAdapter<PasteDataLastUpdateResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteDataLastUpdateResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("time")
    public abstract long getTime();
}
