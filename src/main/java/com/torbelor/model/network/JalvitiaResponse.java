/*
 * Minimal response type whose Gson adapter reads only the rt, last_id and message fields.
 */
package com.torbelor.model.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class JalvitiaResponse implements IJalvitiaResponse {
    public static TypeAdapter<JalvitiaResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_JalvitiaResponse.GsonTypeAdapter(gson);
    }
}
