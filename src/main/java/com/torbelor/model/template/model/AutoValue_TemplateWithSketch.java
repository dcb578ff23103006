/*
 * Immutable pairing of a sketch string with a Template. Both values are required, and equality and
 * hashing are based on those values.
 */
package com.torbelor.model.template.model;

final class AutoValue_TemplateWithSketch extends TemplateWithSketch {

  private final String sketch;
  private final Template template;

  AutoValue_TemplateWithSketch(
      final String sketch,
      final Template template) {
    // Nulls are rejected at construction, so equals and hashCode can dereference both fields
    // without checks.
    if (sketch == null) {
      throw new NullPointerException("Null sketch");
    }
    this.sketch = sketch;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @Override
  public String getThumb() {
    return sketch;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public String toString() {
    return "TemplateWithSketch{"
        + "sketch=" + sketch + ", "
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TemplateWithSketch is compared through its accessors, not only this class, with getThumb
    // matched against sketch.
    if (o instanceof TemplateWithSketch) {
      TemplateWithSketch that = (TemplateWithSketch) o;
      return (this.sketch.equals(that.getThumb()))
           && (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so field order changes
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= this.sketch.hashCode();
    h *= 1000003;
    h ^= this.template.hashCode();
    return h;
  }

}
