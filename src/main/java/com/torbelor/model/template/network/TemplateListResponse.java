/*
 * One page of template-center items for a tab, with the IJalvitiaResponse fields alongside the
 * list.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.TemplateCenterItem;

import java.util.List;

public abstract class TemplateListResponse implements IJalvitiaResponse {
  /**
   * Null when the JSON has no templates key or gives it as null.
   */
  public abstract List<TemplateCenterItem> getTemplates();

  public static TypeAdapter<TemplateListResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_TemplateListResponse.GsonTypeAdapter(gson);
  }
}
