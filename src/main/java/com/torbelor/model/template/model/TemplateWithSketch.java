/*
 * Immutable value pairing a thumbnail string with a Template, created through create and read back
 * through its two accessors.
 */
package com.torbelor.model.template.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TemplateWithSketch {
  public static TemplateWithSketch create(String thumb, Template template) {
    return new AutoValue_TemplateWithSketch(thumb, template);
  }

  public abstract String getThumb();
  public abstract Template getTemplate();
}
