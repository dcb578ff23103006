/*
 * Immutable value holding an item's type, id, use count, thumb string and size, with value-based
 * equals and hashCode. The constructor rejects a null thumb, which lets equals, hashCode and
 * toString use it without null checks.
 */
package com.torbelor.model.template.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TemplateCenterItem extends TemplateCenterItem {

  private final int type;
  private final long id;
  /**
   * Held as usedTimes but exposed through getUseTimes, which is annotated with the JSON name
   * use_times.
   */
  private final int usedTimes;
  private final String thumb;
  private final int width;
  private final int height;

  $AutoValue_TemplateCenterItem(
      int type,
      long id,
      int usedTimes,
      String thumb,
      int width,
      int height) {
    this.type = type;
    this.id = id;
    this.usedTimes = usedTimes;
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    } else {
      this.thumb = thumb;
    }
    this.width = width;
    this.height = height;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public long getId() {
    return id;
  }

  @SerializedName("use_times")
  @Override
  public int getUseTimes() {
    return usedTimes;
  }

  @Override
  public String getThumb() {
    return thumb;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return "TemplateCenterItem{"
        + "type=" + type
        + ", id=" + id
        + ", usedTimes=" + usedTimes
        + ", thumb=" + thumb
        + ", width=" + width
        + ", height=" + height
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateCenterItem) {
      TemplateCenterItem that = (TemplateCenterItem) o;
      // Compares through the other object's getters. Any TemplateCenterItem with the same six
      // values is therefore equal, not only instances of this class.
      return (this.type == that.getType())
           && (this.id == that.getId())
           && (this.usedTimes == that.getUseTimes())
           && (this.thumb.equals(that.getThumb()))
           && (this.width == that.getWidth())
           && (this.height == that.getHeight());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    // Folds the long into the hash by XORing its high half onto its low half; the compound
    // assignment then keeps the low 32 bits. Example: id 0x100000002 gives 1 ^ 0x100000002, whose
    // low 32 bits are 3.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= usedTimes;
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }
}
