/*
 * Holds one immutable paste item: two required image addresses, a numeric id, and an optional
 * title, subtitle and pair of text colors. Fields and getters pair up under different names, so
 * map them by constructor order rather than by name. equals and hashCode use all seven values.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PasteItem extends PasteItem {

  /**
   * thumb backs getUrl and url backs getSelectedUrl. Likewise, name, word, textColor and
   * textBorderColor back getTitle, getSubtitle, getColor and getBorderColor.
   */
  private final String thumb;
  private final String url;
  private final long id;
  private final String name;
  private final String word;
  private final String textColor;
  private final String textBorderColor;

  $AutoValue_PasteItem(
      String thumb,
      String url,
      long id,
      @Nullable String name,
      @Nullable String word,
      @Nullable String textColor,
      @Nullable String textBorderColor) {
    // thumb and url must be non-null; the other strings may be null, and id has no range check.
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.id = id;
    this.name = name;
    this.word = word;
    this.textColor = textColor;
    this.textBorderColor = textBorderColor;
  }

  @Override
  public String getUrl() {
    return thumb;
  }

  @Override
  public String getSelectedUrl() {
    return url;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getTitle() {
    return name;
  }

  @Nullable
  @Override
  public String getSubtitle() {
    return word;
  }

  /**
   * The SerializedName keys for the two colors are color and border_color.
   */
  @SerializedName(value = "color")
  @Nullable
  @Override
  public String getColor() {
    return textColor;
  }

  @SerializedName(value = "border_color")
  @Nullable
  @Override
  public String getBorderColor() {
    return textBorderColor;
  }

  @Override
  public String toString() {
    return "PasteItem{"
        + "thumb=" + thumb + ", "
        + "url=" + url + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "word=" + word + ", "
        + "textColor=" + textColor + ", "
        + "textBorderColor=" + textBorderColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteItem) {
      PasteItem that = (PasteItem) o;
      // Each field is compared with the getter that returns it, so thumb is checked against getUrl
      // and url against getSelectedUrl. Optional fields count as equal when both are null.
      return (this.thumb.equals(that.getUrl()))
           && (this.url.equals(that.getSelectedUrl()))
           && (this.id == that.getId())
           && ((this.name == null) ? (that.getTitle() == null) : this.name.equals(that.getTitle()))
           && ((this.word == null) ? (that.getSubtitle() == null) : this.word.equals(that.getSubtitle()))
           && ((this.textColor == null) ? (that.getColor() == null) : this.textColor.equals(that.getColor()))
           && ((this.textBorderColor == null) ? (that.getBorderColor() == null) : this.textBorderColor.equals(that.getBorderColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Fields mix into the hash in constructor order. At each step h is multiplied by 1000003 and
    // then XORed with the next field's hash, with 0 for a null optional field.
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (word == null) ? 0 : word.hashCode();
    h *= 1000003;
    h ^= (textColor == null) ? 0 : textColor.hashCode();
    h *= 1000003;
    h ^= (textBorderColor == null) ? 0 : textBorderColor.hashCode();
    return h;
  }

}
