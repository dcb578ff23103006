/*
 * Abstract response carrying a list of paste items under the faces key; typeAdapter supplies the
 * hand-written Gson adapter that reads and writes it.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

public abstract class FacePasteItemListResponse implements IJalvitiaResponse {
    public static TypeAdapter<FacePasteItemListResponse> typeAdapter(Gson gson) {
        return new AutoValue_FacePasteItemListResponse.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "faces")
    public abstract List<PasteItem> getPasteItems();
}
