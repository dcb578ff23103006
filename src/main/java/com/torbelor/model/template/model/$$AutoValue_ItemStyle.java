/*
 * Holds an immutable and fully optional style for an item: text and border colour strings, a text
 * string and a boxed layer number, any of which may be null. The colour getters carry the keys
 * text_color and border_color.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ItemStyle extends ItemStyle {

  private final String textColor;
  private final String borderColor;
  private final String text;
  /**
   * layer is a boxed Integer, so a missing layer stays null instead of becoming 0.
   */
  private final Integer layer;

  $$AutoValue_ItemStyle(
      @Nullable String textColor,
      @Nullable String borderColor,
      @Nullable String text,
      @Nullable Integer layer) {
    this.textColor = textColor;
    this.borderColor = borderColor;
    this.text = text;
    this.layer = layer;
  }

  @SerializedName("text_color")
  @Nullable
  @Override
  public String getTextColor() {
    return textColor;
  }

  @SerializedName("border_color")
  @Nullable
  @Override
  public String getBorderColor() {
    return borderColor;
  }

  @Nullable
  @Override
  public String getText() {
    return text;
  }

  @Nullable
  @Override
  public Integer getLayer() {
    return layer;
  }

  @Override
  public String toString() {
    return "ItemStyle{"
        + "textColor=" + textColor + ", "
        + "borderColor=" + borderColor + ", "
        + "text=" + text + ", "
        + "layer=" + layer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItemStyle) {
      ItemStyle that = (ItemStyle) o;
      // Each field matches when both sides are null or when equals agrees, so two styles with
      // every field null are equal. layer uses Integer.equals, which compares values rather than
      // object identity.
      return ((this.textColor == null) ? (that.getTextColor() == null) : this.textColor.equals(that.getTextColor()))
          && ((this.borderColor == null) ? (that.getBorderColor() == null) : this.borderColor.equals(that.getBorderColor()))
          && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
          && ((this.layer == null) ? (that.getLayer() == null) : this.layer.equals(that.getLayer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the mix, which matches how equals treats nulls.
    h ^= (textColor == null) ? 0 : textColor.hashCode();
    h *= 1000003;
    h ^= (borderColor == null) ? 0 : borderColor.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (layer == null) ? 0 : layer.hashCode();
    return h;
  }

}
