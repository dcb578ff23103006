/*
 * Full paste data reply, with sections under paster_types and an update time. The whole object is
 * written to preferences as JSON and later parsed back into this type.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

@AutoValue
public abstract class PasteDataResponse implements IJalvitiaResponse {
    public static TypeAdapter<PasteDataResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteDataResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("paster_types")
    public abstract List<PasteSection> getPasteSections();

    public abstract long getUpdateTime();
}
