/*
 * Reply read by Gson with a success flag, an optional error message, last_id, and items under the
 * key pasters. PasteClassPageMapper turns a successful reply into a non-local PasteClassPage and
 * throws otherwise.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PasteItemListResponse {
    public static TypeAdapter<PasteItemListResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteItemListResponse.GsonTypeAdapter(gson);
    }

    public abstract boolean isSuccess();

    @Nullable
    public abstract String getErrorMessage();

    @SerializedName("last_id")
    public abstract long getLastId();

    @SerializedName("pasters")
    public abstract List<PasteItem> getPasteItems();
}
