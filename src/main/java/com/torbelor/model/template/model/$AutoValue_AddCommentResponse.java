/*
 * Holds an immutable reply to adding a comment: a success flag read from rt, an optional last_id,
 * an optional message and a numeric id. Nothing is null-checked, so equals and hashCode handle the
 * nullable lastId and message explicitly.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AddCommentResponse extends AddCommentResponse {

  private final boolean rt;
  /**
   * lastId is a boxed Long, so a missing value stays null and stays distinct from 0.
   */
  private final Long lastId;
  private final String message;
  private final long id;

  $AutoValue_AddCommentResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      long id) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    this.id = id;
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
  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "AddCommentResponse{"
        + "rt=" + rt + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddCommentResponse) {
      AddCommentResponse that = (AddCommentResponse) o;
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    // The compound assignment itself narrows this long expression to int, giving the same result
    // as the explicit (int) cast used elsewhere. For example, id 0x100000005 contributes 4.
    h ^= (id >>> 32) ^ id;
    return h;
  }

}
