/*
 * Response shape for a paste template: paste items plus color, word and border_color strings, with
 * the IJalvitiaResponse fields.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

public abstract class PasteTemplateResponse implements IJalvitiaResponse {
  public abstract List<PasteItem> getItems();

  @SerializedName("color")
  public abstract String getColor();

  @SerializedName("word")
  public abstract String getWord();

  /**
   * The annotation names the JSON key border_color for this getter.
   */
  @SerializedName("border_color")
  public abstract String getBorderColor();

  /**
   * Returns the paste adapter built on the given Gson.
   */
  public static TypeAdapter<PasteTemplateResponse> createTypeAdapter(Gson gson) {
    return new AutoValue_PasteTemplateResponse.GsonTypeAdapter(gson);
  }
}
