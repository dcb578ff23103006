/*
 * Parcelable cover with a width, a height and two picture strings. The strings are read from the
 * JSON keys origin_pic and effect_pic by a generated Gson adapter.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Cover implements Parcelable {
    public abstract int getWidth();
    public abstract int getHeight();
    @SerializedName("origin_pic")
    public abstract String getOriginPic();
    @SerializedName("effect_pic")
    public abstract String getEffectPic();

    public static TypeAdapter<Cover> typeAdapter(Gson gson) {
        return new $AutoValue_Cover.GsonTypeAdapter(gson);
    }
}
