package com.torbelor.model.ps.facepaste;

import android.graphics.Path;

/**
 * Pairs a drawn Path with the PEN or ERASER mode; equality needs both to match.
 */
final class AutoValue_FacePasteContract_BlurPath extends FacePasteContract.BlurPath {

  private Path path;
  private FacePasteContract.PathType pathType;

  AutoValue_FacePasteContract_BlurPath(Path path, FacePasteContract.PathType pathType) {
    this.path = path;
    this.pathType = pathType;
  }

  @Override
  public Path getPath() {
    return path;
  }

  @Override
  public FacePasteContract.PathType getPathType() {
    return pathType;
  }

  @Override
  public String toString() {
    return "BlurPath{"
        + "path=" + path + ", "
        + "pathType=" + pathType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacePasteContract.BlurPath) {
      FacePasteContract.BlurPath that = (FacePasteContract.BlurPath) o;
      // android.graphics.Path does not override equals, so this only matches when both hold the
      // same Path object.
      return (this.path.equals(that.getPath()))
           && (this.pathType.equals(that.getPathType()));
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
    return h;
  }

}
