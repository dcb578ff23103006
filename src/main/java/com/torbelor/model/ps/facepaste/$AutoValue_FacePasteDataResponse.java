/*
 * Abstract value base for FacePasteDataResponse. It holds a success flag, an optional last id and
 * message, a required list of paste sections and a time value. equals, hashCode and toString are
 * based on those values, and AutoValue_FacePasteDataResponse extends it so its Gson adapter can
 * construct instances.
 */
package com.torbelor.model.ps.facepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.util.List;

abstract class $AutoValue_FacePasteDataResponse extends FacePasteDataResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final List<PasteSection> sections;
  private final long time;

  $AutoValue_FacePasteDataResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      List<PasteSection> sections,
      long time) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    // sections is the only reference that must be present; lastId and message may be null, and
    // equals and hashCode treat null as a value of its own.
    if (sections == null) {
      throw new NullPointerException("Null sections");
    }
    this.sections = sections;
    this.time = time;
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
   * Maps this property to the face_type JSON key, the same key the hand-written adapter reads and
   * writes.
   */
  @SerializedName("face_type")
  @Override
  public List<PasteSection> getSections() {
    return sections;
  }

  @Override
  public long getTime() {
    return time;
  }

  @Override
  public String toString() {
    return "FacePasteDataResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "sections=" + sections + ", "
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacePasteDataResponse) {
      FacePasteDataResponse that = (FacePasteDataResponse) o;
      // Any FacePasteDataResponse is compared through its getters, so equality does not depend on
      // the concrete class.
      return (this.success == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.sections.equals(that.getSections()))
           && (this.time == that.getTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A boolean hashes to 1231 or 1237, the same values Boolean.hashCode uses.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= sections.hashCode();
    h *= 1000003;
    // Folds the 64-bit time into the int hash by XOR-ing its high and low halves; for example, a
    // time of 2^32 + 5 contributes 1 ^ 5 = 4.
    h ^= (time >>> 32) ^ time;
    return h;
  }

}
