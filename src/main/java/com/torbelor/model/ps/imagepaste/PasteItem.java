/*
 * One paste image entry read from JSON: two image URLs, an id, and four optional text fields, with
 * color and border_color as their JSON keys. Local entries use the file URI for both URLs and id
 * -1.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PasteItem {
    public static TypeAdapter<PasteItem> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteItem.GsonTypeAdapter(gson);
    }

    public abstract String getUrl();

    public abstract String getSelectedUrl();

    public abstract long getId();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getSubtitle();

    @SerializedName("color")
    @Nullable
    public abstract String getColor();

    @SerializedName("border_color")
    @Nullable
    public abstract String getBorderColor();
}
