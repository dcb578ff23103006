/*
 * Single changehead template looked up by id, holding a thumbnail string and its Template together
 * with the IJalvitiaResponse fields.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.Template;

public abstract class TemplateCenterTemplateResponse implements IJalvitiaResponse {
  public abstract String getThumb();

  public abstract Template getTemplate();

  /**
   * Gson reaches the adapter through this method, which builds a new instance on each call.
   */
  public static TypeAdapter<TemplateCenterTemplateResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_TemplateCenterTemplateResponse.GsonTypeAdapter(gson);
  }
}
