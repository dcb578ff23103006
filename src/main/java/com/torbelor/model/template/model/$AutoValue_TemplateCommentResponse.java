/*
 * Immutable response value carrying a success flag, an optional last id and message, optional hot
 * comments and a required comments list, with value-based equals and hashCode. The constructor
 * refuses a null comments list. That makes comments the only reference field that equals and
 * hashCode use without a null check.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_TemplateCommentResponse extends TemplateCommentResponse {

  /**
   * Returned by isSuccess. The name rt appears only in the toString output.
   */
  private final boolean rt;
  private final Long lastId;
  private final String message;
  private final List<Comment> hotComments;
  private final List<Comment> comments;

  $AutoValue_TemplateCommentResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      @Nullable List<Comment> hotComments,
      List<Comment> comments) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // Stored as given, so null stays null rather than becoming an empty list. equals treats a null
    // list and an empty list as different.
    this.hotComments = hotComments;
    if (comments == null) {
      throw new NullPointerException("Null comments");
    } else {
      this.comments = comments;
    }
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

  @SerializedName("hot_comments")
  @Nullable
  @Override
  public List<Comment> getHotComments() {
    return hotComments;
  }

  @Override
  public List<Comment> getComments() {
    return comments;
  }

  @Override
  public String toString() {
    return "TemplateCommentResponse{"
        + "rt=" + rt
        + ", lastId=" + lastId
        + ", message=" + message
        + ", hotComments=" + hotComments
        + ", comments=" + comments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateCommentResponse) {
      TemplateCommentResponse that = (TemplateCommentResponse) o;
      // Compares via the other object's accessors, so any TemplateCommentResponse with equal
      // values matches. Nullable fields match only when both sides are null or both are equal.
      return (this.rt == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.hotComments == null) ? (that.getHotComments() == null) : this.hotComments.equals(that.getHotComments()))
           && (this.comments.equals(that.getComments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, and 0 for
    // each null optional field.
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (hotComments == null) ? 0 : hotComments.hashCode();
    h *= 1000003;
    h ^= comments.hashCode();
    return h;
  }
}
