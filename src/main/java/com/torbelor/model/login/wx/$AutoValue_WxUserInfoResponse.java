/*
 * Immutable value holding a user profile reply: nine fields, all non-null except the primitive
 * sex, with equals, hashCode and toString over every field. The Gson adapter subclass builds it
 * once a JSON object is read.
 */
package com.torbelor.model.login.wx;

import java.util.List;

abstract class $AutoValue_WxUserInfoResponse extends WxUserInfoResponse {

  private final String openid;
  private final String nickname;
  private final int sex;
  private final String city;
  private final String province;
  private final String country;
  private final String headimgurl;
  private final String unionid;
  private final List<String> privilege;

  $AutoValue_WxUserInfoResponse(
      String openid,
      String nickname,
      int sex,
      String city,
      String province,
      String country,
      String headimgurl,
      String unionid,
      List<String> privilege) {
    // Each reference field must be non-null and fails with an NPE naming its JSON key, so a
    // profile lacking, say, city or privilege cannot be built.
    if (openid == null) {
      throw new NullPointerException("Null openid");
    }
    this.openid = openid;
    if (nickname == null) {
      throw new NullPointerException("Null nickname");
    }
    this.nickname = nickname;
    // sex is a primitive and is never checked; an absent value arrives as the adapter's 0.
    this.sex = sex;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (province == null) {
      throw new NullPointerException("Null province");
    }
    this.province = province;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (headimgurl == null) {
      throw new NullPointerException("Null headimgurl");
    }
    this.headimgurl = headimgurl;
    if (unionid == null) {
      throw new NullPointerException("Null unionid");
    }
    this.unionid = unionid;
    // The list is stored as passed, with no copy, so changes made through the caller's reference
    // show up in this object and its hashCode.
    if (privilege == null) {
      throw new NullPointerException("Null privilege");
    }
    this.privilege = privilege;
  }

  @Override
  public String getOpenid() {
    return openid;
  }

  @Override
  public String getNickname() {
    return nickname;
  }

  @Override
  public int getSex() {
    return sex;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getProvince() {
    return province;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getHeadimgurl() {
    return headimgurl;
  }

  @Override
  public String getUnionid() {
    return unionid;
  }

  @Override
  public List<String> getPrivilege() {
    return privilege;
  }

  @Override
  public String toString() {
    // Prints every field, including the list through its own toString.
    return "WxUserInfoResponse{"
         + "openid=" + openid + ", "
         + "nickname=" + nickname + ", "
         + "sex=" + sex + ", "
         + "city=" + city + ", "
         + "province=" + province + ", "
         + "country=" + country + ", "
         + "headimgurl=" + headimgurl + ", "
         + "unionid=" + unionid + ", "
         + "privilege=" + privilege
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WxUserInfoResponse) {
      WxUserInfoResponse that = (WxUserInfoResponse) o;
      // Field-by-field match via the other object's getters; privilege uses List.equals, so order
      // and elements must match.
      return (this.openid.equals(that.getOpenid()))
           && (this.nickname.equals(that.getNickname()))
           && (this.sex == that.getSex())
           && (this.city.equals(that.getCity()))
           && (this.province.equals(that.getProvince()))
           && (this.country.equals(that.getCountry()))
           && (this.headimgurl.equals(that.getHeadimgurl()))
           && (this.unionid.equals(that.getUnionid()))
           && (this.privilege.equals(that.getPrivilege()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the token reply: starting from 1, for each of the nine fields h = h *
    // 1000003, then XOR its hash, with overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= this.openid.hashCode();
    h *= 1000003;
    h ^= this.nickname.hashCode();
    h *= 1000003;
    // sex enters as its raw int value.
    h ^= this.sex;
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.province.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= this.headimgurl.hashCode();
    h *= 1000003;
    h ^= this.unionid.hashCode();
    h *= 1000003;
    // List.hashCode depends on element order, in line with equals.
    h ^= this.privilege.hashCode();
    return h;
  }

}
