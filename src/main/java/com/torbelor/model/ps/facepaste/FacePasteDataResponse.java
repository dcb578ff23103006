/*
 * Abstract face-paste data response that adds the face_type section list and a time value to
 * IJalvitiaResponse; typeAdapter returns the hand-written Gson adapter used to read and write it.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.util.List;

public abstract class FacePasteDataResponse implements IJalvitiaResponse {
    public static TypeAdapter<FacePasteDataResponse> typeAdapter(Gson gson) {
        return new AutoValue_FacePasteDataResponse.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "face_type")
    public abstract List<PasteSection> getSections();

    public abstract long getTime();
}
