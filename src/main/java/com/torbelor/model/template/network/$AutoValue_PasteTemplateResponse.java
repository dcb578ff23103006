/*
 * Immutable paste-template response holding a success flag, an optional lastId and message, a
 * required list of PasteItem, and three required text strings for color, default word and border
 * color. Several fields are stored under one name and exposed under another: pasters through
 * getItems, textColor through getColor, defaultText through getWord and textBorderColor through
 * getBorderColor. equals compares through those accessors, and hashCode, equals and toString cover
 * all seven values.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

abstract class $AutoValue_PasteTemplateResponse extends PasteTemplateResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  private final List<PasteItem> pasters;
  private final String textColor;
  private final String defaultText;
  private final String textBorderColor;

  $AutoValue_PasteTemplateResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<PasteItem> pasters,
      String textColor,
      String defaultText,
      String textBorderColor) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // The checks run in declaration order, so the first null among pasters, textColor, defaultText
    // and textBorderColor is the one named in the exception message; lastId and message may be
    // null.
    if (pasters == null) {
      throw new NullPointerException("Null pasters");
    }
    this.pasters = pasters;
    if (textColor == null) {
      throw new NullPointerException("Null textColor");
    }
    this.textColor = textColor;
    if (defaultText == null) {
      throw new NullPointerException("Null defaultText");
    }
    this.defaultText = defaultText;
    if (textBorderColor == null) {
      throw new NullPointerException("Null textBorderColor");
    }
    this.textBorderColor = textBorderColor;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @SerializedName("last_id")
  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public List<PasteItem> getItems() {
    return pasters;
  }

  /**
   * These annotations record the JSON key for each accessor: color, word and border_color, the
   * same keys the Gson adapter reads and writes.
   */
  @SerializedName("color")
  @Override
  public String getColor() {
    return textColor;
  }

  @SerializedName("word")
  @Override
  public String getWord() {
    return defaultText;
  }

  @SerializedName("border_color")
  @Override
  public String getBorderColor() {
    return textBorderColor;
  }

  @Override
  public String toString() {
    return "PasteTemplateResponse{"
        + "rt=" + rt + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "pasters=" + pasters + ", "
        + "textColor=" + textColor + ", "
        + "defaultText=" + defaultText + ", "
        + "textBorderColor=" + textBorderColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteTemplateResponse) {
      PasteTemplateResponse that = (PasteTemplateResponse) o;
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.pasters.equals(that.getItems()))
          && (this.textColor.equals(that.getColor()))
          && (this.defaultText.equals(that.getWord()))
          && (this.textBorderColor.equals(that.getBorderColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that
    // field's hash, letting int overflow wrap. rt contributes 1231 when true and 1237 when false,
    // and a null lastId or message contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (rt) ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= pasters.hashCode();
    h *= 1000003;
    h ^= textColor.hashCode();
    h *= 1000003;
    h ^= defaultText.hashCode();
    h *= 1000003;
    h ^= textBorderColor.hashCode();
    return h;
  }

}
