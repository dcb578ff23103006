/*
 * Response model that adds two comment lists to IJalvitiaResponse: hot_comments, which may be
 * null, and comments. typeAdapter returns the adapter that reads rt, last_id, message and both
 * lists.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

@AutoValue
public abstract class TemplateCommentResponse implements IJalvitiaResponse {
    @SerializedName("hot_comments")
    @Nullable
    public abstract List<Comment> getHotComments();
    public abstract List<Comment> getComments();

    public static TypeAdapter<TemplateCommentResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateCommentResponse.GsonTypeAdapter(gson);
    }
}
