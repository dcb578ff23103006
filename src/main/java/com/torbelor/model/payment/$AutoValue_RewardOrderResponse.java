/*
 * Immutable value holder for RewardOrderResponse with a single non-null message, from which
 * equality, hash and text form are all derived.
 */
package com.torbelor.model.payment;

abstract class $AutoValue_RewardOrderResponse extends RewardOrderResponse {

  private final String message;

  $AutoValue_RewardOrderResponse(
      String message) {
    // Passing null fails here with NullPointerException, so getMessage never returns null.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "RewardOrderResponse{"
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RewardOrderResponse, not only this class, comparing through getMessage.
    if (o instanceof RewardOrderResponse) {
      RewardOrderResponse that = (RewardOrderResponse) o;
      return (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= message.hashCode();
    return h;
  }

}
