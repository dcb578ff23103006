/*
 * Holds an immutable response with a success flag, an optional last id, optional message text and
 * a required list of Message items. Only the list is checked for null when it is built. Equality
 * and hashing are null-aware for the two optional fields and compare the list by value.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_MessageResponse extends MessageResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final List<Message> messages;

  $AutoValue_MessageResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      List<Message> messages) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    // A null list fails here; lastId and message may be null.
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
  public List<Message> getMessages() {
    return messages;
  }

  @Override
  public String toString() {
    // The success flag is printed under the label rt, the same key used for it in JSON.
    return "MessageResponse{"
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
    if (o instanceof MessageResponse) {
      MessageResponse that = (MessageResponse) o;
      // Optional fields match when both are null or equal, and the lists must hold equal elements
      // in the same order.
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
    // The true and false constants match Boolean.hashCode, so the flag hashes like a boxed
    // Boolean.
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    // A null optional field adds 0 at its step.
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= this.messages.hashCode();
    return h;
  }

}
