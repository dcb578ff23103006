/*
 * Holds an immutable Message with a required user, a time, optional text, image and comment, and a
 * numeric recommend id. Only user is null-checked when it is built. The three optional references
 * are compared, hashed and printed through null-aware branches. The two long fields are compared
 * with == and folded to 32 bits for hashing.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

abstract class $AutoValue_Message extends Message {

  private final User user;
  private final long time;
  private final String text;
  private final String image;
  private final long recommendId;
  private final Comment comment;

  $AutoValue_Message(
      User user,
      long time,
      @Nullable String text,
      @Nullable String image,
      long recommendId,
      @Nullable Comment comment) {
    // User is the only required reference; null text, image or comment are stored as they are.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.time = time;
    this.text = text;
    this.image = image;
    this.recommendId = recommendId;
    this.comment = comment;
  }

  @Override
  public User getUser() {
    return user;
  }

  @Override
  public long getTime() {
    return time;
  }

  @Nullable
  @Override
  public String getText() {
    return text;
  }

  @Nullable
  @Override
  public String getImage() {
    return image;
  }

  /**
   * The adapter reads and writes this value under the same recommend_id key.
   */
  @SerializedName("recommend_id")
  @Override
  public long getRecommendId() {
    return recommendId;
  }

  @Nullable
  @Override
  public Comment getComment() {
    return comment;
  }

  @Override
  public String toString() {
    return "Message{"
        + "user=" + user + ", "
        + "time=" + time + ", "
        + "text=" + text + ", "
        + "image=" + image + ", "
        + "recommendId=" + recommendId + ", "
        + "comment=" + comment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Message) {
      Message that = (Message) o;
      // Any Message with matching getter values is equal, and a null optional field matches only
      // another null.
      return (this.user.equals(that.getUser()))
           && (this.time == that.getTime())
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
           && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
           && (this.recommendId == that.getRecommendId())
           && ((this.comment == null) ? (that.getComment() == null) : this.comment.equals(that.getComment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // The high 32 bits are XORed into the low ones and only the low 32 are kept; a time of
    // 0x200000000 gives 2 ^ 0x200000000, so it adds 2.
    h ^= (this.time >>> 32) ^ this.time;
    h *= 1000003;
    // A null optional field adds 0 at its step, yet it still shifts later fields through the
    // multiplications that follow.
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    // recommendId is folded the same way as time, so two values that differ only in their high
    // bits can still give different hashes.
    h ^= (this.recommendId >>> 32) ^ this.recommendId;
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    return h;
  }

}
