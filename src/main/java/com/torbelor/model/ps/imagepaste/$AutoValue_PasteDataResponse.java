/*
 * Holds an immutable data reply: a success flag, an optional last id and message, the list of
 * PasteSection groups and an update time. Only the section list is required. equals and hashCode
 * cover all five values and compare through PasteDataResponse's getters.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteDataResponse extends PasteDataResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final List<PasteSection> sections;
  private final long time;

  $AutoValue_PasteDataResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      List<PasteSection> sections,
      long time) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    // An empty sections list passes; only null is refused.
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
   * The sections map to the JSON key paster_types, the same key PasteClassResponse uses for its
   * class list.
   */
  @SerializedName(value = "paster_types")
  @Override
  public List<PasteSection> getPasteSections() {
    return sections;
  }

  /**
   * Returns the time field. Unlike the other keyed properties here, it carries no SerializedName
   * annotation.
   */
  @Override
  public long getUpdateTime() {
    return time;
  }

  @Override
  public String toString() {
    // toString prints the success flag under the label rt.
    return "PasteDataResponse{"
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
    if (o instanceof PasteDataResponse) {
      PasteDataResponse that = (PasteDataResponse) o;
      return (this.success == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.sections.equals(that.getPasteSections()))
           && (this.time == that.getUpdateTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= sections.hashCode();
    h *= 1000003;
    // The 64 bits of time are folded by XORing the high half into the low half before the int
    // cast.
    h ^= (int) ((time >>> 32) ^ time);
    return h;
  }

}
