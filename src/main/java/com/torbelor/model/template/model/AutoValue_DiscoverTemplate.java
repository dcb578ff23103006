/*
 * Concrete DiscoverTemplate that travels through an Android Parcel. writeToParcel writes the use
 * count, recommend id, id, type, author name, author avatar and cover in that order, and CREATOR
 * reads them back in the same order to build a new instance.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DiscoverTemplate extends $AutoValue_DiscoverTemplate {
  AutoValue_DiscoverTemplate(
      int useTimes,
      long recommendId,
      int id,
      byte type,
      String authorName,
      String authorAvatar,
      Cover cover) {
    super(useTimes, recommendId, id, type, authorName, authorAvatar, cover);
  }

  public static final Parcelable.Creator<AutoValue_DiscoverTemplate> CREATOR
      = new Parcelable.Creator<AutoValue_DiscoverTemplate>() {
    @Override
    public AutoValue_DiscoverTemplate createFromParcel(Parcel in) {
      return new AutoValue_DiscoverTemplate(
          in.readInt(), 
          in.readLong(), 
          in.readInt(), 
          in.readByte(), 
          in.readString(), 
          in.readString(), 
          (Cover) in.readParcelable(Cover.class.getClassLoader()));
    }

    @Override
    public AutoValue_DiscoverTemplate[] newArray(int size) {
      return new AutoValue_DiscoverTemplate[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getUseTimes());
    dest.writeLong(getRecommendId());
    dest.writeInt(getId());
    dest.writeInt(getType());
    dest.writeString(getAuthorName());
    dest.writeString(getAuthorAvatar());
    // The cover is written as a nested Parcelable, together with its class name, using the same
    // flags.
    dest.writeParcelable(getCover(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
