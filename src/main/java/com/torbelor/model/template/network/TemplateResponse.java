/*
 * One page of changehead templates, each paired with its thumbnail as a TemplateWithThumb.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

public abstract class TemplateResponse implements IJalvitiaResponse {

  public abstract List<TemplateWithThumb> getTemplates();

  /**
   * Gives Gson the adapter that reads and writes this page shape.
   */
  public static TypeAdapter<TemplateResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_TemplateResponse.GsonTypeAdapter(gson);
  }
}
