/*
 * Holds an immutable CommentMessage whose five fields are fixed when it is built, with value
 * equality, hashing and a readable string form. The constructor rejects null for every reference
 * field, so the getters, equals and hashCode use those fields without null checks. The JSON
 * adapter creates instances through the concrete subclass, AutoValue_CommentMessage.
 */
package com.torbelor.model.message;

import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

abstract class $AutoValue_CommentMessage extends CommentMessage {

  private final String image;
  private final User user;
  private final long time;
  private final String text;
  private final Comment comment;

  $AutoValue_CommentMessage(
      String image,
      User user,
      long time,
      String text,
      Comment comment) {
    // A null image, user, text or comment is rejected here with a NullPointerException that names
    // the field; time is a primitive and needs no check.
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.time = time;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public User getUser() {
    return user;
  }

  @Override
  public long getTime() {
    return time;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public Comment getComment() {
    return comment;
  }

  @Override
  public String toString() {
    return "CommentMessage{"
        + "image=" + image + ", "
        + "user=" + user + ", "
        + "time=" + time + ", "
        + "text=" + text + ", "
        + "comment=" + comment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentMessage) {
      CommentMessage that = (CommentMessage) o;
      // The other side is read through its getters, so any CommentMessage with equal values counts
      // as equal, not only this class.
      return (this.image.equals(that.getImage()))
           && (this.user.equals(that.getUser()))
           && (this.time == that.getTime())
           && (this.text.equals(that.getText()))
           && (this.comment.equals(that.getComment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and then XORs in the next field, so field order
    // matters; with only image set and its hash 5, h goes 1, 1000003, then 1000003 ^ 5.
    int h = 1;
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // The compound XOR keeps only the low 32 bits, so the high half of time is folded in first;
    // for time 0x100000002 this gives 1 ^ 0x100000002, of which 3 survives.
    h ^= (this.time >>> 32) ^ this.time;
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.comment.hashCode();
    return h;
  }

}
