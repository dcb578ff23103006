/*
 * Holds an immutable response record: a success flag, an optional error message, a last id and the
 * list of PasteClass entries. Values are fixed at construction. equals and hashCode compare
 * through PasteClassResponse's getters, so they match any implementation that holds the same
 * values.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteClassResponse extends PasteClassResponse {

  private final boolean success;
  private final String message;
  private final long lastId;
  private final List<PasteClass> pasteClasses;

  $AutoValue_PasteClassResponse(
      boolean success,
      @Nullable String message,
      long lastId,
      List<PasteClass> pasteClasses) {
    this.success = success;
    this.message = message;
    this.lastId = lastId;
    // The list is mandatory, though an empty list is accepted; message may be null.
    if (pasteClasses == null) {
      throw new NullPointerException("Null pasteClasses");
    }
    this.pasteClasses = pasteClasses;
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

  /**
   * The SerializedName annotations name the JSON keys last_id and paster_types for this property
   * and the list below.
   */
  @SerializedName(value = "last_id")
  @Override
  public long getLastId() {
    return lastId;
  }

  @SerializedName(value = "paster_types")
  @Override
  public List<PasteClass> getPasteTypes() {
    return pasteClasses;
  }

  @Override
  public String toString() {
    // toString labels the success flag as rt.
    return "PasteClassResponse{"
        + "rt=" + success + ", "
        + "message=" + message + ", "
        + "lastId=" + lastId + ", "
        + "pasteClasses=" + pasteClasses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteClassResponse) {
      PasteClassResponse that = (PasteClassResponse) o;
      return (this.success == that.isSuccess())
           && ((this.message == null) ? (that.getErrorMessage() == null) : this.message.equals(that.getErrorMessage()))
           && (this.lastId == that.getLastId())
           && (this.pasteClasses.equals(that.getPasteTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (int) ((lastId >>> 32) ^ lastId);
    h *= 1000003;
    h ^= pasteClasses.hashCode();
    return h;
  }

}
