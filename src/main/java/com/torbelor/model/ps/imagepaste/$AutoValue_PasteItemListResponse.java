/*
 * Holds an immutable list reply of paste items: a success flag, an optional error message, a last
 * id and the PasteItem list. Only the list must be non-null. equals and hashCode cover all four
 * values through PasteItemListResponse's getters.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteItemListResponse extends PasteItemListResponse {

  private final boolean success;
  private final String message;
  private final long lastId;
  private final List<PasteItem> pasteItems;

  $AutoValue_PasteItemListResponse(
      boolean success,
      @Nullable String message,
      long lastId,
      List<PasteItem> pasteItems) {
    this.success = success;
    this.message = message;
    this.lastId = lastId;
    // An empty list is accepted; a null one fails here.
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Nullable
  @Override
  public String getErrorMessage() {
    return message;
  }

  @SerializedName(value = "last_id")
  @Override
  public long getLastId() {
    return lastId;
  }

  /**
   * Items map to the JSON key pasters, the same key PasteSection uses for its items.
   */
  @SerializedName(value = "pasters")
  @Override
  public List<PasteItem> getPasteItems() {
    return pasteItems;
  }

  @Override
  public String toString() {
    return "PasteItemListResponse{"
        + "rt=" + success + ", "
        + "message=" + message + ", "
        + "lastId=" + lastId + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteItemListResponse) {
      PasteItemListResponse that = (PasteItemListResponse) o;
      // The optional message compares null-safely; the list compares by List.equals, element by
      // element and in order.
      return (this.success == that.isSuccess())
           && ((this.message == null) ? (that.getErrorMessage() == null) : this.message.equals(that.getErrorMessage()))
           && (this.lastId == that.getLastId())
           && (this.pasteItems.equals(that.getPasteItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    // lastId is folded to 32 bits by XORing its high and low halves. For 4294967296 that gives 1 ^
    // 4294967296 = 4294967297, whose low bits are 1, the same result as lastId 1.
    h ^= (int) ((lastId >>> 32) ^ lastId);
    h *= 1000003;
    h ^= pasteItems.hashCode();
    return h;
  }

}
