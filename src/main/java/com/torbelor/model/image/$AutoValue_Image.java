/*
 * Holds the three image fields as an immutable value, rejecting a null path or MIME type at
 * construction. Equality and hashing use all three fields, and equals accepts any Image through
 * its accessors.
 */
package com.torbelor.model.image;

// AutoValue: $AutoValue_Image
abstract class $AutoValue_Image extends Image {

  private final long id;

  private final String path;

  private final String mimeType;

  $AutoValue_Image(
      long id,
      String path,
      String mimeType) {
    this.id = id;
    // These checks keep path and mimeType non-null, which equals and hashCode rely on when they
    // call methods on them.
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String path() {
    return path;
  }

  @Override
  public String mimeType() {
    return mimeType;
  }

  @Override
  public String toString() {
    return "Image{"
        + "id=" + id
        + ", path=" + path
        + ", mimeType=" + mimeType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Image) {
      Image that = (Image) o;
      return (this.id == that.id())
          && (this.path.equals(that.path()))
          && (this.mimeType.equals(that.mimeType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by xoring its two halves; an id of 0x100000002 gives 1 ^ 2 =
    // 3.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= path.hashCode();
    h *= 1000003;
    h ^= mimeType.hashCode();
    return h;
  }

}
