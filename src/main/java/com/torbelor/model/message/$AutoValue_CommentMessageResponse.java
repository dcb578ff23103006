/*
 * Holds an immutable response with a success flag, an optional last id, optional message text and
 * a required list of CommentMessage items. The constructor accepts null for lastId and message but
 * not for messages. equals, hashCode and toString handle the two optional fields with null-aware
 * branches and compare the list as a whole.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_CommentMessageResponse extends CommentMessageResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final List<CommentMessage> messages;

  $AutoValue_CommentMessageResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      List<CommentMessage> messages) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    // Only the list is required; it is stored as given, not copied, so later changes by the caller
    // show through getMessages and equality.
    if (messages == null) {
      throw new NullPointerException("Null messages");
    }
    this.messages = messages;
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

  @Override
  public List<CommentMessage> getMessages() {
    return messages;
  }

  @Override
  public String toString() {
    // The success flag is labelled rt, the same key the adapter uses for it in JSON.
    return "CommentMessageResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "messages=" + messages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentMessageResponse) {
      CommentMessageResponse that = (CommentMessageResponse) o;
      // An optional field matches when both sides are null or equals holds; the lists compare
      // element by element, in order.
      return (this.success == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.messages.equals(that.getMessages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    // A null lastId or message adds 0, so it hashes like a value whose hash is 0, but equals still
    // tells them apart.
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= this.messages.hashCode();
    return h;
  }

}
