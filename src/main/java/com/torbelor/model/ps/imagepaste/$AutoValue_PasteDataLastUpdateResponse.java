/*
 * Holds an immutable update-check reply: a success flag, an optional boxed last id, an optional
 * message and an update time. Unlike the other responses here, it has no required reference field,
 * so the constructor checks nothing for null. equals and hashCode cover all four values.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PasteDataLastUpdateResponse extends PasteDataLastUpdateResponse {

  private final boolean success;
  /**
   * Boxed so that a missing id can be null, unlike the primitive lastId in PasteClassResponse.
   */
  private final Long lastId;
  private final String message;
  private final long lastUpdateTime;

  $AutoValue_PasteDataLastUpdateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      long lastUpdateTime) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.lastUpdateTime = lastUpdateTime;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @SerializedName(value = "last_id")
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
   * This property is keyed time in JSON and stored in lastUpdateTime.
   */
  @SerializedName(value = "time")
  @Override
  public long getTime() {
    return lastUpdateTime;
  }

  @Override
  public String toString() {
    return "PasteDataLastUpdateResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "lastUpdateTime=" + lastUpdateTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteDataLastUpdateResponse) {
      PasteDataLastUpdateResponse that = (PasteDataLastUpdateResponse) o;
      return (this.success == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.lastUpdateTime == that.getTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    // A null field contributes 0 to the hash, which matches how equals treats two nulls as equal.
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (int) ((lastUpdateTime >>> 32) ^ lastUpdateTime);
    return h;
  }

}
