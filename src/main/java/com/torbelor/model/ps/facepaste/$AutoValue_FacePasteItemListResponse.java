/*
 * Abstract value base for FacePasteItemListResponse. It holds a success flag, an optional last id
 * and message, and a required list of paste items. equals, hashCode and toString are derived from
 * those four values, and the Gson adapter's subclass is what instantiates it.
 */
package com.torbelor.model.ps.facepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

abstract class $AutoValue_FacePasteItemListResponse extends FacePasteItemListResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final List<PasteItem> pasteItems;

  $AutoValue_FacePasteItemListResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      List<PasteItem> pasteItems) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    // The list is the only required reference; a missing one fails here rather than later in
    // equals or hashCode, which call it without checks.
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

  @Override
  public boolean isSuccess() {
    return success;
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

  /**
   * Binds the item list to the faces JSON key, the same key the adapter uses.
   */
  @SerializedName("faces")
  @Override
  public List<PasteItem> getPasteItems() {
    return pasteItems;
  }

  @Override
  public String toString() {
    return "FacePasteItemListResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacePasteItemListResponse) {
      FacePasteItemListResponse that = (FacePasteItemListResponse) o;
      // A null lastId or message equals only another null; the item list is compared with
      // List.equals, so order and element equality both matter.
      return (this.success == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.pasteItems.equals(that.getPasteItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the hash values Boolean.hashCode gives for true and false.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= pasteItems.hashCode();
    return h;
  }

}
