/*
 * Immutable value for a third-party login result: success flag, ticket, new-user flag, nickname,
 * user id, avatar, gender and mobile. Every String field must be non-null. The constructor throws
 * NullPointerException naming the first null it finds, checking in the order ticket, nickName,
 * avatar, mobile. equals and hashCode cover all eight fields.
 */
package com.torbelor.model.login;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ThirdPartLoginResponse extends ThirdPartLoginResponse {

  private final boolean rt;

  private final String ticket;

  private final boolean newUser;

  private final String nickName;

  /**
   * Exposed as getUserId, while the JSON key and toString use the name id.
   */
  private final long id;

  private final String avatar;

  private final int gender;

  private final String mobile;

  $AutoValue_ThirdPartLoginResponse(
      boolean rt,
      String ticket,
      boolean newUser,
      String nickName,
      long id,
      String avatar,
      int gender,
      String mobile) {
    this.rt = rt;
    if (ticket == null) {
      throw new NullPointerException("Null ticket");
    }
    this.ticket = ticket;
    this.newUser = newUser;
    if (nickName == null) {
      throw new NullPointerException("Null nickName");
    }
    this.nickName = nickName;
    this.id = id;
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
    this.gender = gender;
    if (mobile == null) {
      throw new NullPointerException("Null mobile");
    }
    this.mobile = mobile;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @Override
  public String getTicket() {
    return ticket;
  }

  /**
   * new_user here and nick_name below are the JSON keys, and the Gson adapter reads and writes the
   * same names.
   */
  @SerializedName(value = "new_user")
  @Override
  public boolean isNewUser() {
    return newUser;
  }

  @SerializedName(value = "nick_name")
  @Override
  public String getNickName() {
    return nickName;
  }

  @Override
  public long getUserId() {
    return id;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  @Override
  public int getGender() {
    return gender;
  }

  @Override
  public String getMobile() {
    return mobile;
  }

  @Override
  public String toString() {
    return "ThirdPartLoginResponse{"
        + "rt=" + rt
        + ", ticket=" + ticket
        + ", newUser=" + newUser
        + ", nickName=" + nickName
        + ", id=" + id
        + ", avatar=" + avatar
        + ", gender=" + gender
        + ", mobile=" + mobile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThirdPartLoginResponse) {
      ThirdPartLoginResponse that = (ThirdPartLoginResponse) o;
      // Accessor-based comparison, so any ThirdPartLoginResponse with equal fields matches; the
      // constructor's checks mean the String fields need no null guard.
      return (this.rt == that.isSuccess())
           && (this.ticket.equals(that.getTicket()))
           && (this.newUser == that.isNewUser())
           && (this.nickName.equals(that.getNickName()))
           && (this.id == that.getUserId())
           && (this.avatar.equals(that.getAvatar()))
           && (this.gender == that.getGender())
           && (this.mobile.equals(that.getMobile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= ticket.hashCode();
    h *= 1000003;
    h ^= newUser ? 1231 : 1237;
    h *= 1000003;
    h ^= nickName.hashCode();
    h *= 1000003;
    // Xors the high and low 32 bits of the long id, and the compound assignment narrows the result
    // to int.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= avatar.hashCode();
    h *= 1000003;
    // gender is already an int, so it is mixed in directly.
    h ^= gender;
    h *= 1000003;
    h ^= mobile.hashCode();
    return h;
  }

}
