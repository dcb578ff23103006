/*
 * Immutable value with a success flag and a nullable last id, message and mobile, with value-based
 * equality and hashing. The constructor accepts null for all three reference fields, so equals
 * treats two nulls as equal and hashCode uses 0 for a null field. The SerializedName on getLastId
 * records the JSON key last_id, which the matching Gson adapter also uses.
 */
package com.torbelor.model.login;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MobileValidateResponse extends MobileValidateResponse {

  private final boolean rt;

  private final Long lastId;

  private final String message;

  private final String mobile;

  $AutoValue_MobileValidateResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      @Nullable String mobile) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    this.mobile = mobile;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @SerializedName(value = "last_id")
  @Override
  @Nullable
  public Long getLastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @Nullable
  @Override
  public String getMobile() {
    return mobile;
  }

  @Override
  public String toString() {
    return "MobileValidateResponse{"
        + "rt=" + rt
        + ", lastId=" + lastId
        + ", message=" + message
        + ", mobile=" + mobile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MobileValidateResponse) {
      MobileValidateResponse that = (MobileValidateResponse) o;
      // Compares through accessors, so any MobileValidateResponse with the same values is equal
      // whatever its class.
      return (this.rt == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.mobile == null) ? (that.getMobile() == null) : this.mobile.equals(that.getMobile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    // A null contributes 0, which agrees with equals treating two nulls as equal.
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (mobile == null) ? 0 : mobile.hashCode();
    return h;
  }

}
