/*
 * Holds an immutable cover description: width and height, plus two required picture strings
 * annotated with the keys origin_pic and effect_pic. The constructor rejects null for either
 * string, which lets equals and hashCode call their methods without null checks. equals compares
 * through the other Cover's getters, so any Cover with the same four values matches.
 */
package com.torbelor.model.template.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Cover extends Cover {

  private final int width;
  private final int height;
  private final String originPic;
  private final String effectPic;

  $$AutoValue_Cover(
      int width,
      int height,
      String originPic,
      String effectPic) {
    this.width = width;
    this.height = height;
    if (originPic == null) {
      throw new NullPointerException("Null originPic");
    }
    this.originPic = originPic;
    if (effectPic == null) {
      throw new NullPointerException("Null effectPic");
    }
    this.effectPic = effectPic;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @SerializedName("origin_pic")
  @Override
  public String getOriginPic() {
    return originPic;
  }

  @SerializedName("effect_pic")
  @Override
  public String getEffectPic() {
    return effectPic;
  }

  @Override
  public String toString() {
    return "Cover{"
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "originPic=" + originPic + ", "
        + "effectPic=" + effectPic
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Cover) {
      Cover that = (Cover) o;
      return (this.width == that.getWidth())
          && (this.height == that.getHeight())
          && (this.originPic.equals(that.getOriginPic()))
          && (this.effectPic.equals(that.getEffectPic()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order with multiply-by-1000003 then XOR, so two covers with
    // width and height swapped usually hash differently.
    int h = 1;
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    h *= 1000003;
    h ^= originPic.hashCode();
    h *= 1000003;
    h ^= effectPic.hashCode();
    return h;
  }

}
