/*
 * Immutable value that holds a success flag, a message and a ticket, with value-based equality and
 * hashing. The constructor rejects a null message or ticket with NullPointerException, so both are
 * always non-null, and equals and hashCode use them without null checks. The rt field is exposed
 * as isSuccess and message as getErrorMessage.
 */
package com.torbelor.model.login;

abstract class $AutoValue_LoginResponse extends LoginResponse {

  private final boolean rt;

  private final String message;

  private final String ticket;

  $AutoValue_LoginResponse(
      boolean rt,
      String message,
      String ticket) {
    this.rt = rt;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (ticket == null) {
      throw new NullPointerException("Null ticket");
    }
    this.ticket = ticket;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @Override
  public String getTicket() {
    return ticket;
  }

  @Override
  public String getErrorMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "LoginResponse{"
        + "rt=" + rt
        + ", message=" + message
        + ", ticket=" + ticket
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the LoginResponse accessors, so any LoginResponse implementation with equal
    // values counts as equal.
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      return (this.rt == that.isSuccess())
           && (this.message.equals(that.getErrorMessage()))
           && (this.ticket.equals(that.getTicket()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false; each field is folded in
    // by a multiply followed by an xor.
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= ticket.hashCode();
    return h;
  }

}
