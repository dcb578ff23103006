/*
 * Holds an immutable id and name pair behind PasteClass's getters, with value-based equals,
 * hashCode and toString.
 */
package com.torbelor.model.ps.imagepaste;

abstract class $AutoValue_PasteClass extends PasteClass {

  private final long id;
  private final String name;

  $AutoValue_PasteClass(
      long id,
      String name) {
    this.id = id;
    // Name is required, so a null name fails here rather than later in equals or hashCode.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "PasteClass{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteClass) {
      PasteClass that = (PasteClass) o;
      return (this.id == that.getId())
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A long is folded into an int by XORing its high and low halves. For id 4294967297, 1 ^
    // 4294967297 = 4294967296, whose low 32 bits are 0, the same result as id 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
