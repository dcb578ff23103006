/*
 * An immutable TemplateTab base holding a required name and an id, with value-based equals and
 * hashCode and a readable toString.
 */
package com.torbelor.model.template.model;

abstract class $AutoValue_TemplateTab extends TemplateTab {

  private final String name;
  private final long id;

  $AutoValue_TemplateTab(
      String name,
      long id) {
    // The name is rejected here when null, which lets equals and hashCode call methods on it
    // without a check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.id = id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "TemplateTab{"
        + "name=" + name
        + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison works against any TemplateTab through its getters, not only instances of this
    // class.
    if (o instanceof TemplateTab) {
      TemplateTab that = (TemplateTab) o;
      return (this.name.equals(that.getName()))
           && (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // XORs the high 32 bits of the id into the low 32 bits; the compound assignment keeps only the
    // low 32 bits of the result.
    h ^= (id >>> 32) ^ id;
    return h;
  }

}
