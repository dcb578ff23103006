/*
 * Adds Parcel round-tripping: CREATOR reads fields back in the order writeToParcel writes them,
 * the file first and then the description.
 */
package com.torbelor.model.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Parcelable form of JalvitiaFile; the file is written as a Serializable and the description as a
 * nested Parcelable.
 */
final class AutoValue_JalvitiaFile extends $AutoValue_JalvitiaFile {
    public static final Parcelable.Creator<AutoValue_JalvitiaFile> CREATOR = new Parcelable.Creator<AutoValue_JalvitiaFile>() {
        @Override
        public AutoValue_JalvitiaFile createFromParcel(Parcel parcel) {
            // The description is read with its own class loader so its concrete Parcelable class
            // can be found; a null from either read would make the superclass constructor throw.
            return new AutoValue_JalvitiaFile((File) parcel.readSerializable(),
                    (JalvitiaFileDesc) parcel.readParcelable(JalvitiaFileDesc.class.getClassLoader()));
        }

        @Override
        public AutoValue_JalvitiaFile[] newArray(int size) {
            return new AutoValue_JalvitiaFile[size];
        }
    };

    AutoValue_JalvitiaFile(File file, JalvitiaFileDesc fileDesc) {
        super(file, fileDesc);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getFile());
        dest.writeParcelable(getFileDesc(), flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }
}
