/*
 * Pairs a long _id and a timestamp with a required File in a final, immutable LocalPasteImage,
 * with value-based equals, hashCode and toString.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.NonNull;

import java.io.File;

final class AutoValue_LocalPasteImage extends LocalPasteImage {

  private final long _id;
  private final File file;
  private final long timestamp;

  AutoValue_LocalPasteImage(
      long _id,
      File file,
      long timestamp) {
    this._id = _id;
    // file is the only required value; both longs accept any number.
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
    this.timestamp = timestamp;
  }

  @Override
  public long _id() {
    return _id;
  }

  @NonNull
  @Override
  public File file() {
    return file;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "LocalPasteImage{"
        + "_id=" + _id + ", "
        + "file=" + file + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalPasteImage) {
      LocalPasteImage that = (LocalPasteImage) o;
      return (this._id == that._id())
           && (this.file.equals(that.file()))
           && (this.timestamp == that.timestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((_id >>> 32) ^ _id);
    h *= 1000003;
    h ^= file.hashCode();
    h *= 1000003;
    // Each long is folded by XORing its high half into its low half before the int cast.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    return h;
  }

}
