/*
 * Response model that adds a list of DiscoverTemplate to the IJalvitiaResponse contract.
 * typeAdapter returns a generated adapter bound to the given Gson instance.
 */
package com.torbelor.model.template.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

@AutoValue
public abstract class BookmarkTemplateResponse implements IJalvitiaResponse {
    public abstract List<DiscoverTemplate> getTemplates();

    public static TypeAdapter<BookmarkTemplateResponse> typeAdapter(Gson gson) {
        return new AutoValue_BookmarkTemplateResponse.GsonTypeAdapter(gson);
    }
}
