/*
 * Holds an immutable entry of a template listing: usage count, recommendation id, template id, a
 * type byte, author name and avatar, and a required Cover. All three reference fields are rejected
 * when null, so equals and hashCode dereference them directly. equals delegates to Cover.equals
 * for the nested value. Four getters carry @SerializedName with snake_case keys such as use_times
 * and recommend_id.
 */
package com.torbelor.model.template.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DiscoverTemplate extends DiscoverTemplate {

  private final int useTimes;
  private final long recommendId;
  private final int id;
  private final byte type;
  private final String authorName;
  private final String authorAvatar;
  private final Cover cover;

  $$AutoValue_DiscoverTemplate(
      int useTimes,
      long recommendId,
      int id,
      byte type,
      String authorName,
      String authorAvatar,
      Cover cover) {
    this.useTimes = useTimes;
    this.recommendId = recommendId;
    this.id = id;
    this.type = type;
    // The checks run in parameter order, so when several references are null the exception names
    // the first of them, starting with authorName.
    if (authorName == null) {
      throw new NullPointerException("Null authorName");
    }
    this.authorName = authorName;
    if (authorAvatar == null) {
      throw new NullPointerException("Null authorAvatar");
    }
    this.authorAvatar = authorAvatar;
    if (cover == null) {
      throw new NullPointerException("Null cover");
    }
    this.cover = cover;
  }

  @SerializedName("use_times")
  @Override
  public int getUseTimes() {
    return useTimes;
  }

  @SerializedName("recommend_id")
  @Override
  public long getRecommendId() {
    return recommendId;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public byte getType() {
    return type;
  }

  @SerializedName("author_name")
  @Override
  public String getAuthorName() {
    return authorName;
  }

  @SerializedName("author_avatar")
  @Override
  public String getAuthorAvatar() {
    return authorAvatar;
  }

  @Override
  public Cover getCover() {
    return cover;
  }

  @Override
  public String toString() {
    // The label usedTimes differs from the getter name and JSON key, so this text does not match
    // the wire format.
    return "DiscoverTemplate{"
        + "usedTimes=" + useTimes + ", "
        + "recommendId=" + recommendId + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "authorName=" + authorName + ", "
        + "authorAvatar=" + authorAvatar + ", "
        + "cover=" + cover
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscoverTemplate) {
      DiscoverTemplate that = (DiscoverTemplate) o;
      return (this.useTimes == that.getUseTimes())
          && (this.recommendId == that.getRecommendId())
          && (this.id == that.getId())
          && (this.type == that.getType())
          && (this.authorName.equals(that.getAuthorName()))
          && (this.authorAvatar.equals(that.getAuthorAvatar()))
          && (this.cover.equals(that.getCover()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= useTimes;
    h *= 1000003;
    // recommendId is a long, so its high and low 32 bits are XORed and then cast to int. For
    // example, 0x200000003 contributes 2 ^ 3 = 1.
    h ^= (int) ((recommendId >>> 32) ^ recommendId);
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    // The byte type is sign-extended to int before the XOR, so a type of -1 contributes 0xFFFFFFFF
    // rather than 0xFF.
    h ^= type;
    h *= 1000003;
    h ^= authorName.hashCode();
    h *= 1000003;
    h ^= authorAvatar.hashCode();
    h *= 1000003;
    h ^= cover.hashCode();
    return h;
  }

}
