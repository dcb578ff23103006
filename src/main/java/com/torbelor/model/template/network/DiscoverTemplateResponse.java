/*
 * Response shape for the discovery feed endpoints: it carries the IJalvitiaResponse fields plus a
 * list of DiscoverTemplate items.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.List;

public abstract class DiscoverTemplateResponse implements IJalvitiaResponse {
  public abstract List<DiscoverTemplate> getTemplates();

  /**
   * Gson entry point that returns a fresh adapter bound to the given Gson instance.
   */
  public static TypeAdapter<DiscoverTemplateResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_DiscoverTemplateResponse.GsonTypeAdapter(gson);
  }
}
