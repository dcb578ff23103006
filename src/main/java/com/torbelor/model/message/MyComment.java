/*
 * Gson-mapped pair of image and text strings, decoded through the adapter that the factory method
 * returns.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MyComment {
  public abstract String getImage();

  public abstract String getText();

  public static TypeAdapter<MyComment> createTypeAdapter(Gson gson) {
    return new AutoValue_MyComment.GsonTypeAdapter(gson);
  }
}
