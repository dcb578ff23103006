/*
 * Gson-mapped response that carries a list of Message items plus the success, last id and message
 * fields from IJalvitiaResponse.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

public abstract class MessageResponse implements IJalvitiaResponse {
  public abstract List<Message> getMessages();

  public static TypeAdapter<MessageResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_MessageResponse.GsonTypeAdapter(gson);
  }
}
