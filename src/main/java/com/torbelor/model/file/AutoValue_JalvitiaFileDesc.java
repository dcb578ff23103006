/*
 * Writes and reads a description through a Parcel in this order: a marker int, the optional name,
 * then the enum names of source, type and dir.
 */
package com.torbelor.model.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Parcelable form of JalvitiaFileDesc; the field order here must match writeToParcel.
 */
final class AutoValue_JalvitiaFileDesc extends $AutoValue_JalvitiaFileDesc {
    public static final Parcelable.Creator<AutoValue_JalvitiaFileDesc> CREATOR = new Parcelable.Creator<AutoValue_JalvitiaFileDesc>() {
        @Override
        public AutoValue_JalvitiaFileDesc createFromParcel(Parcel p) {
            String fileName = null;
            // Marker 0 means a name follows; 1, written for a null name, skips the read so
            // fileName stays null.
            if (p.readInt() == 0) {
                fileName = p.readString();
            }
            // valueOf restores each enum from its stored name and throws IllegalArgumentException
            // for a name no constant has, for example after a rename.
            return new AutoValue_JalvitiaFileDesc(fileName, FileSource.valueOf(p.readString()), FileType.valueOf(p.readString()), FileDir.valueOf(p.readString()));
        }

        @Override
        public AutoValue_JalvitiaFileDesc[] newArray(int size) {
            return new AutoValue_JalvitiaFileDesc[size];
        }
    };

    AutoValue_JalvitiaFileDesc(@Nullable String fileName, FileSource fileSource, FileType fileType, FileDir fileDir) {
        super(fileName, fileSource, fileType, fileDir);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getFileName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFileName());
        }
        // Writes name() rather than the ordinal, so reordering constants keeps old parcels
        // readable.
        dest.writeString(getFileSource().name());
        dest.writeString(getFileType().name());
        dest.writeString(getFileDir().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
