/*
 * Immutable value class implementing MosaicPath: it stores one stroke's path, type, size and scale
 * factor, returns them from its accessors, and bases equals and hashCode on all four. The Path
 * object is stored as given, so changes made to it through path() show up for every holder of this
 * value.
 */
package com.torbelor.model.ps.mosaic;

import android.graphics.Path;

final class AutoValue_MosaicContract_MosaicPath extends MosaicContract.MosaicPath {

  private final Path path;
  private final MosaicContract.PathType pathType;
  private final MosaicContract.PathSizeEnum pathSizeEnum;
  private final float scaleFactor;

  AutoValue_MosaicContract_MosaicPath(
      Path path,
      MosaicContract.PathType pathType,
      MosaicContract.PathSizeEnum pathSizeEnum,
      float scaleFactor) {
    // Each reference field is rejected with NullPointerException when null; scaleFactor is a
    // primitive and needs no check.
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (pathType == null) {
      throw new NullPointerException("Null pathType");
    }
    this.pathType = pathType;
    if (pathSizeEnum == null) {
      throw new NullPointerException("Null pathSizeEnum");
    }
    this.pathSizeEnum = pathSizeEnum;
    this.scaleFactor = scaleFactor;
  }

  @Override
  public Path path() {
    return path;
  }

  @Override
  public MosaicContract.PathType pathType() {
    return pathType;
  }

  @Override
  public MosaicContract.PathSizeEnum pathSizeEnum() {
    return pathSizeEnum;
  }

  @Override
  public float scaleFactor() {
    return scaleFactor;
  }

  @Override
  public String toString() {
    return "MosaicPath{"
        + "path=" + path
        + ", pathType=" + pathType
        + ", pathSizeEnum=" + pathSizeEnum
        + ", scaleFactor=" + scaleFactor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MosaicContract.MosaicPath) {
      MosaicContract.MosaicPath that = (MosaicContract.MosaicPath) o;
      // The presenter's cancelPath removes its current stroke from a list through this equals.
      return (this.path.equals(that.path()))
           && (this.pathType.equals(that.pathType()))
           && (this.pathSizeEnum.equals(that.pathSizeEnum()))
           && (Float.floatToIntBits(this.scaleFactor) == Float.floatToIntBits(that.scaleFactor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= path.hashCode();
    h *= 1000003;
    h ^= pathType.hashCode();
    h *= 1000003;
    h ^= pathSizeEnum.hashCode();
    h *= 1000003;
    // floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f apart, matching equals.
    h ^= Float.floatToIntBits(scaleFactor);
    return h;
  }

}
