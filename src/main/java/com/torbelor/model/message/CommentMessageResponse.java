/*
 * Defines the abstract response holding CommentMessage items under IJalvitiaResponse, and supplies
 * its Gson adapter.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

public abstract class CommentMessageResponse implements IJalvitiaResponse {

  /**
   * Each call returns a new adapter bound to the given Gson.
   */
  public static TypeAdapter<CommentMessageResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_CommentMessageResponse.GsonTypeAdapter(gson);
  }

  public abstract List<CommentMessage> getMessages();
}
