/*
 * Immutable value class behind PenContract.PenPath. Its fields are fixed at construction, and
 * equality, hashing and text form all derive from the same four fields. The Path object itself is
 * stored as given, so any change made to it later through getPath is shared with this value.
 */
package com.torbelor.model.ps.pen;

import android.graphics.Path;

final class AutoValue_PenContract_PenPath extends PenContract.PenPath {
  private final Path path;
  private final int color;
  private final PenContract.PathSizeEnum pathSizeEnum;
  private final float scaleFactor;

  AutoValue_PenContract_PenPath(
      Path path,
      int color,
      PenContract.PathSizeEnum pathSizeEnum,
      float scaleFactor) {
    // Only the two object fields are null-checked; color and scaleFactor are primitives and accept
    // any value.
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    this.color = color;
    if (pathSizeEnum == null) {
      throw new NullPointerException("Null pathSizeEnum");
    }
    this.pathSizeEnum = pathSizeEnum;
    this.scaleFactor = scaleFactor;
  }

  @Override
  public Path getPath() {
    return path;
  }

  @Override
  public int getColor() {
    return color;
  }

  @Override
  public PenContract.PathSizeEnum getPathSizeEnum() {
    return pathSizeEnum;
  }

  @Override
  public float getScaleFactor() {
    return scaleFactor;
  }

  @Override
  public String toString() {
    return "PenPath{"
        + "path=" + path + ", "
        + "color=" + color + ", "
        + "pathSizeEnum=" + pathSizeEnum + ", "
        + "scaleFactor=" + scaleFactor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PenPath implementation can compare equal, because the fields are read through the
    // abstract getters rather than from this class.
    if (o instanceof PenContract.PenPath) {
      PenContract.PenPath that = (PenContract.PenPath) o;
      return (this.path.equals(that.getPath()))
           && (this.color == that.getColor())
           && (this.pathSizeEnum.equals(that.getPathSizeEnum()))
           && (Float.floatToIntBits(this.scaleFactor) == Float.floatToIntBits(that.getScaleFactor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in order by multiplying by 1000003 and XOR-ing its hash, using the same
    // float bits that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= path.hashCode();
    h *= 1000003;
    h ^= color;
    h *= 1000003;
    h ^= pathSizeEnum.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(scaleFactor);
    return h;
  }

}
