/*
 * Value pair of a thumbnail string and a Template, used as the element type of TemplateResponse
 * lists.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.template.model.Template;

public abstract class TemplateWithThumb {
  public abstract String getThumb();

  public abstract Template getTemplate();

  /**
   * Returns the adapter that maps this pair to and from the keys thumb and template.
   */
  public static TypeAdapter<TemplateWithThumb> createTypeAdapter(Gson gson) {
    return new AutoValue_TemplateWithThumb.GsonTypeAdapter(gson);
  }
}
