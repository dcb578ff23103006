/*
 * Optional styling for a template item: text color, border color, text and layer, all nullable.
 * The text_color and border_color JSON keys are mapped by a generated Gson adapter, and the object
 * can travel in a Parcel.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ItemStyle implements Parcelable {
    @SerializedName("text_color")
    @Nullable
    public abstract String getTextColor();

    @SerializedName("border_color")
    @Nullable
    public abstract String getBorderColor();

    @Nullable
    public abstract String getText();

    /**
     * Boxed so a missing layer (null) stays distinct from a layer of 0.
     */
    @Nullable
    public abstract Integer getLayer();

    public static TypeAdapter<ItemStyle> typeAdapter(Gson gson) {
        return new $AutoValue_ItemStyle.GsonTypeAdapter(gson);
    }
}
