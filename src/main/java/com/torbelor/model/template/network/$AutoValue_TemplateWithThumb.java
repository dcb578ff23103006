/*
 * Immutable pair of a thumbnail string and a Template, both required and checked for null at
 * construction; equality and hashing use both values.
 */
package com.torbelor.model.template.network;

import com.torbelor.model.template.model.Template;

abstract class $AutoValue_TemplateWithThumb extends TemplateWithThumb {

  private final String thumb;
  private final Template template;

  $AutoValue_TemplateWithThumb(
      String thumb,
      Template template) {
    // Because both fields are certain to be non-null, equals and hashCode call their methods
    // without null guards.
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @Override
  public String getThumb() {
    return thumb;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public String toString() {
    return "TemplateWithThumb{"
        + "thumb=" + thumb + ", "
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateWithThumb) {
      TemplateWithThumb that = (TemplateWithThumb) o;
      return (this.thumb.equals(that.getThumb()))
          && (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1 * 1000003) ^ thumb.hashCode()) * 1000003 ^ template.hashCode(), with int
    // overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= template.hashCode();
    return h;
  }

}
