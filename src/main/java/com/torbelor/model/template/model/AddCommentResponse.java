/*
 * Adds a long id to the IJalvitiaResponse contract. typeAdapter gives Gson the nested adapter from
 * AutoValue_AddCommentResponse for this type.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

/**
 * 发表评论后的服务器的响应。
 */
public abstract class AddCommentResponse implements IJalvitiaResponse {

    public static TypeAdapter<AddCommentResponse> typeAdapter(final Gson gson) {
        return new AutoValue_AddCommentResponse.GsonTypeAdapter(gson);
    }

    public abstract long getId();
}
