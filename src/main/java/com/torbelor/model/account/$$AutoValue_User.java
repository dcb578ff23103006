/*
 * Stores the five User fields immutably and gives User value semantics: plain getters, a readable
 * toString, and equals and hashCode built from every field. Subclasses add JSON and Parcel
 * conversion on top of this storage.
 */
package com.torbelor.model.account;

import android.support.annotation.Nullable;

abstract class $$AutoValue_User extends User {

  private final long id;
  private final String name;
  private final String avatar;
  private final int gender;
  private final String mobile;

  /**
   * Name and avatar must be non-null or a NullPointerException is thrown. Mobile may be null, and
   * id and gender are stored as given.
   */
  $$AutoValue_User(
      long id,
      String name,
      String avatar,
      int gender,
      @Nullable String mobile) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
    this.gender = gender;
    this.mobile = mobile;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  @Override
  public int getGender() {
    return gender;
  }

  @Nullable
  @Override
  public String getMobile() {
    return mobile;
  }

  @Override
  public String toString() {
    return "User{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "avatar=" + avatar + ", "
        + "gender=" + gender + ", "
        + "mobile=" + mobile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any User through its getters, so this side treats a User of another
    // concrete class as equal when all five fields match.
    if (o instanceof User) {
      User that = (User) o;
      return (this.id == that.getId())
          && (this.name.equals(that.getName()))
          && (this.avatar.equals(that.getAvatar()))
          && (this.gender == that.getGender())
          && (this.mobile == null ? that.getMobile() == null : this.mobile.equals(that.getMobile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h by multiplying by 1000003 and then XORing, in the same field order
    // as equals. The id's two 32-bit halves are XORed together first, and a null mobile counts as
    // 0, so Users that are equal get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= avatar.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    h ^= (mobile == null) ? 0 : mobile.hashCode();
    return h;
  }

}
