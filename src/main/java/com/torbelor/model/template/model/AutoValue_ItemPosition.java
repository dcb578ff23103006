/*
 * Concrete ItemPosition that passes its geometry through an Android Parcel: five floats (x, y,
 * width, height, angle) followed by two ints (start, end). CREATOR rebuilds the object by reading
 * them in the same order writeToParcel writes them.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ItemPosition extends $AutoValue_ItemPosition {
  AutoValue_ItemPosition(
      float x,
      float y,
      float width,
      float height,
      float angle,
      int start,
      int end) {
    super(x, y, width, height, angle, start, end);
  }

  public static final Parcelable.Creator<AutoValue_ItemPosition> CREATOR
      = new Parcelable.Creator<AutoValue_ItemPosition>() {
    @Override
    public AutoValue_ItemPosition createFromParcel(Parcel in) {
      return new AutoValue_ItemPosition(
          in.readFloat(), 
          in.readFloat(), 
          in.readFloat(), 
          in.readFloat(), 
          in.readFloat(), 
          in.readInt(), 
          in.readInt());
    }

    @Override
    public AutoValue_ItemPosition[] newArray(int size) {
      return new AutoValue_ItemPosition[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(getX());
    dest.writeFloat(getY());
    dest.writeFloat(getWidth());
    dest.writeFloat(getHeight());
    dest.writeFloat(getAngle());
    // start and end are written after all the floats, which matches the two readInt calls that
    // close createFromParcel.
    dest.writeInt(getStart());
    dest.writeInt(getEnd());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
