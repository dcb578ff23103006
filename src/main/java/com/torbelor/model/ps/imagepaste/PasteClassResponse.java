/*
 * Reply read by Gson that carries a success flag, an optional error message, last_id, and the
 * class list under the JSON key paster_types. PasteClassesUnwrapper returns that list or throws
 * with the error message.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PasteClassResponse {
    public static TypeAdapter<PasteClassResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteClassResponse.GsonTypeAdapter(gson);
    }

    public abstract boolean isSuccess();

    @Nullable
    public abstract String getErrorMessage();

    @SerializedName("last_id")
    public abstract long getLastId();

    @SerializedName("paster_types")
    public abstract List<PasteClass> getPasteTypes();
}
