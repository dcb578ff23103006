/*
 * List of template tabs returned by the tab endpoint, together with the IJalvitiaResponse fields.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.TemplateTab;

import java.util.List;

public abstract class TemplateTabResponse implements IJalvitiaResponse {

  /**
   * The key tabs is the same one its JSON adapter reads and writes.
   */
  @SerializedName("tabs") public abstract List<TemplateTab> getTabs();

  /**
   * Builds the tab response adapter bound to the Gson instance passed in.
   */
  public static TypeAdapter<TemplateTabResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_TemplateTabResponse.GsonTypeAdapter(gson);
  }
}
