/*
 * Parcelable template summary holding a use count, a recommend id, an id, a byte type, author name
 * and avatar, and a Cover. It is parsed by a generated Gson adapter that maps the snake_case keys
 * through SerializedName. getId is an int, while getRecommendId is a long.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DiscoverTemplate implements Parcelable {
    @SerializedName("use_times")
    public abstract int getUseTimes();
    @SerializedName("recommend_id")
    public abstract long getRecommendId();
    public abstract int getId();
    public abstract byte getType();
    @SerializedName("author_name")
    public abstract String getAuthorName();
    @SerializedName("author_avatar")
    public abstract String getAuthorAvatar();

    public abstract Cover getCover();

    public static TypeAdapter<DiscoverTemplate> typeAdapter(Gson gson) {
        return new $AutoValue_DiscoverTemplate.GsonTypeAdapter(gson);
    }
}
