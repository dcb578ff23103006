/*
 * Response model that adds favorite and liked flags and like, bookmark and comment counts to
 * IJalvitiaResponse. With the adapter from typeAdapter, any missing or null flag reads as false
 * and any missing or null count reads as 0.
 */
package com.torbelor.model.template.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

@AutoValue
public abstract class TemplateInfoResponse implements IJalvitiaResponse {
    public abstract boolean isFavorite();

    public abstract boolean isLiked();

    @SerializedName("like_number")
    public abstract int getLikeNumber();

    @SerializedName("bookmark_number")
    public abstract int getBookmarkNumber();

    @SerializedName("comment_number")
    public abstract int getCommentNumber();

    public static TypeAdapter<TemplateInfoResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateInfoResponse.GsonTypeAdapter(gson);
    }
}
