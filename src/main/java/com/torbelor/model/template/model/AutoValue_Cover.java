/*
 * Concrete Cover that moves width, height, originPic and effectPic through an Android Parcel.
 * CREATOR reads them back in the exact order writeToParcel writes them.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Cover extends $AutoValue_Cover {
  AutoValue_Cover(
      int width,
      int height,
      String originPic,
      String effectPic) {
    super(width, height, originPic, effectPic);
  }

  public static final Parcelable.Creator<AutoValue_Cover> CREATOR
      = new Parcelable.Creator<AutoValue_Cover>() {
    @Override
    public AutoValue_Cover createFromParcel(Parcel in) {
      return new AutoValue_Cover(
          in.readInt(), 
          in.readInt(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_Cover[] newArray(int size) {
      return new AutoValue_Cover[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getWidth());
    dest.writeInt(getHeight());
    // The strings carry no separate null marker of their own; Parcel.writeString and readString
    // handle null themselves.
    dest.writeString(getOriginPic());
    dest.writeString(getEffectPic());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
