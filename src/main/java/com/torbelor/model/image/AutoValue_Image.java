/*
 * Makes the image value Parcelable, writing id, path and MIME type and reading them back in that
 * same order.
 */
package com.torbelor.model.image;

import android.os.Parcel;

final class AutoValue_Image extends $AutoValue_Image {
    AutoValue_Image(long id, String path, String mimeType) {
        super(id, path, mimeType);
    }

    public static final Creator<AutoValue_Image> CREATOR
            = new Creator<AutoValue_Image>() {
        @Override
        public AutoValue_Image[] newArray(int size) {
            return new AutoValue_Image[size];
        }

        @Override
        public AutoValue_Image createFromParcel(Parcel in) {
            // Reads follow writeToParcel exactly, the long first, then path, then MIME type;
            // swapping either side would mix up the two strings.
            return new AutoValue_Image(
                    in.readLong(),
                    in.readString(),
                    in.readString()
            );
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(path());
        dest.writeString(mimeType());
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }
}
