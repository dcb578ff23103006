/*
 * Immutable response value with a success flag, an optional last id and message, favorite and
 * liked flags, and like, bookmark and comment counts, with value-based equals and hashCode. No
 * constructor argument is checked. Only lastId and message can be null, and equals and hashCode
 * handle both null-safely.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TemplateInfoResponse extends TemplateInfoResponse {

  private final boolean rt;
  /**
   * Boxed, so a missing last id can stay null; equals treats two nulls as equal.
   */
  private final Long lastId;
  private final String message;
  private final boolean favorite;
  private final boolean liked;
  private final int likeNumber;
  private final int bookmarkNumber;
  private final int commentNumber;

  $AutoValue_TemplateInfoResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      boolean favorite,
      boolean liked,
      int likeNumber,
      int bookmarkNumber,
      int commentNumber) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    this.favorite = favorite;
    this.liked = liked;
    this.likeNumber = likeNumber;
    this.bookmarkNumber = bookmarkNumber;
    this.commentNumber = commentNumber;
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
  public boolean isFavorite() {
    return favorite;
  }

  @Override
  public boolean isLiked() {
    return liked;
  }

  /**
   * The three counts carry snake_case JSON names through SerializedName, while favorite and liked
   * carry none.
   */
  @SerializedName("like_number")
  @Override
  public int getLikeNumber() {
    return likeNumber;
  }

  @SerializedName("bookmark_number")
  @Override
  public int getBookmarkNumber() {
    return bookmarkNumber;
  }

  @SerializedName("comment_number")
  @Override
  public int getCommentNumber() {
    return commentNumber;
  }

  @Override
  public String toString() {
    return "TemplateInfoResponse{"
        + "rt=" + rt
        + ", lastId=" + lastId
        + ", message=" + message
        + ", favorite=" + favorite
        + ", liked=" + liked
        + ", likeNumber=" + likeNumber
        + ", bookmarkNumber=" + bookmarkNumber
        + ", commentNumber=" + commentNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateInfoResponse) {
      TemplateInfoResponse that = (TemplateInfoResponse) o;
      // Compares via the other object's accessors, so any TemplateInfoResponse with equal values
      // matches, whatever its class.
      return (this.rt == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.favorite == that.isFavorite())
           && (this.liked == that.isLiked())
           && (this.likeNumber == that.getLikeNumber())
           && (this.bookmarkNumber == that.getBookmarkNumber())
           && (this.commentNumber == that.getCommentNumber());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, in declaration order, and int
    // overflow wraps silently. Booleans add 1231 for true and 1237 for false, nulls add 0, and
    // counts are XORed in as they are, so a likeNumber of 5 XORs 5.
    int h = 1;
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= favorite ? 1231 : 1237;
    h *= 1000003;
    h ^= liked ? 1231 : 1237;
    h *= 1000003;
    h ^= likeNumber;
    h *= 1000003;
    h ^= bookmarkNumber;
    h *= 1000003;
    h ^= commentNumber;
    return h;
  }
}
