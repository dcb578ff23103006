/*
 * Immutable value holding an OAuth token reply: the constructor rejects null strings, and equals,
 * hashCode and toString cover all six fields. The Gson adapter subclass creates it after reading
 * JSON.
 */
package com.torbelor.model.login.wx;

abstract class $AutoValue_WxTokenResponse extends WxTokenResponse {

  private final String accessToken;
  private final int expiresIn;
  private final String refreshToken;
  private final String openid;
  private final String scope;
  private final String unionid;

  $AutoValue_WxTokenResponse(
      String accessToken,
      int expiresIn,
      String refreshToken,
      String openid,
      String scope,
      String unionid) {
    // Each string field must be non-null; the message names its JSON key, so a reply missing
    // access_token fails with "Null access_token". expiresIn is a primitive and needs no check.
    if (accessToken == null) {
      throw new NullPointerException("Null access_token");
    }
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    if (refreshToken == null) {
      throw new NullPointerException("Null refresh_token");
    }
    this.refreshToken = refreshToken;
    if (openid == null) {
      throw new NullPointerException("Null openid");
    }
    this.openid = openid;
    if (scope == null) {
      throw new NullPointerException("Null scope");
    }
    this.scope = scope;
    if (unionid == null) {
      throw new NullPointerException("Null unionid");
    }
    this.unionid = unionid;
  }

  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @Override
  public int getExpiresIn() {
    return expiresIn;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String getOpenid() {
    return openid;
  }

  @Override
  public String getScope() {
    return scope;
  }

  @Override
  public String getUnionid() {
    return unionid;
  }

  @Override
  public String toString() {
    return "WxTokenResponse{"
         + "access_token=" + accessToken + ", "
         + "expires_in=" + expiresIn + ", "
         + "refresh_token=" + refreshToken + ", "
         + "openid=" + openid + ", "
         + "scope=" + scope + ", "
         + "unionid=" + unionid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WxTokenResponse) {
      WxTokenResponse that = (WxTokenResponse) o;
      // Compares through the other object's getters, so it matches any WxTokenResponse with equal
      // values; this side's strings are known non-null, so these equals calls cannot throw.
      return (this.accessToken.equals(that.getAccessToken()))
           && (this.expiresIn == that.getExpiresIn())
           && (this.refreshToken.equals(that.getRefreshToken()))
           && (this.openid.equals(that.getOpenid()))
           && (this.scope.equals(that.getScope()))
           && (this.unionid.equals(that.getUnionid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in order: multiply by 1000003, then XOR in the next hash, with int overflow
    // wrapping. First step: 1 * 1000003 = 1000003, then XOR with accessToken.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    // The int itself serves as its hash.
    h ^= this.expiresIn;
    h *= 1000003;
    h ^= this.refreshToken.hashCode();
    h *= 1000003;
    h ^= this.openid.hashCode();
    h *= 1000003;
    h ^= this.scope.hashCode();
    h *= 1000003;
    h ^= this.unionid.hashCode();
    return h;
  }

}
