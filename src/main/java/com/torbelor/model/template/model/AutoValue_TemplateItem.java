/*
 * Concrete TemplateItem that can be written to an Android Parcel and rebuilt from one.
 * writeToParcel writes type, positions and style in that order, and CREATOR reads them back in the
 * same order. The two sequences must stay in step, or values are read into the wrong fields.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_TemplateItem extends $AutoValue_TemplateItem {

  public static final Parcelable.Creator<AutoValue_TemplateItem> CREATOR = new Parcelable.Creator<AutoValue_TemplateItem>() {
    @Override
    public AutoValue_TemplateItem createFromParcel(Parcel in) {
      return new AutoValue_TemplateItem(
        in.readInt(),
        in.readArrayList(ItemPosition.class.getClassLoader()),
        (ItemStyle) in.readParcelable(ItemStyle.class.getClassLoader()));
    }

    @Override
    public AutoValue_TemplateItem[] newArray(int size) {
      return new AutoValue_TemplateItem[size];
    }
  };

  AutoValue_TemplateItem(
      final int type,
      final List<ItemPosition> positions,
      @Nullable final ItemStyle style) {
    super(type, positions, style);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getType());
    dest.writeList(getPositions());
    dest.writeParcelable(getStyle(), flags);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
