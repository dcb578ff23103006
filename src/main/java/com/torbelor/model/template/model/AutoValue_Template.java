/*
 * Concrete Template that writes its id, url and item list into an Android Parcel and is rebuilt
 * from one through CREATOR.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Template extends $AutoValue_Template {
    AutoValue_Template(
            long id,
            String url,
            List<TemplateItem> items) {
        super(id, url, items);
    }

    public static final Parcelable.Creator<AutoValue_Template> CREATOR
            = new Parcelable.Creator<AutoValue_Template>() {
        @Override
        public AutoValue_Template createFromParcel(Parcel in) {
            // The order must match writeToParcel: id, url, items. Items come back as an ArrayList
            // built with TemplateItem's class loader.
            return new AutoValue_Template(
                    in.readLong(),
                    in.readString(),
                    in.readArrayList(TemplateItem.class.getClassLoader()));
        }

        @Override
        public AutoValue_Template[] newArray(int size) {
            return new AutoValue_Template[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getUrl());
        // writeList records the list element by element, so each item must be a value Parcel can
        // write.
        dest.writeList(getItems());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents, such as file descriptors, are flagged.
        return 0;
    }
}
