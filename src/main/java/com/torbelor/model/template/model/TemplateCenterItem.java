/*
 * Plain value holding a type, an id, a use count, a thumb string, a width and a height, read by a
 * generated Gson adapter. use_times is its only renamed key. Unlike most models here, it is not
 * Parcelable.
 */
package com.torbelor.model.template.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TemplateCenterItem {
    public abstract int getType();

    public abstract long getId();

    @SerializedName("use_times")
    public abstract int getUseTimes();

    public abstract String getThumb();

    public abstract int getWidth();

    public abstract int getHeight();

    public static TypeAdapter<TemplateCenterItem> typeAdapter(Gson gson) {
        return new AutoValue_TemplateCenterItem.GsonTypeAdapter(gson);
    }
}
