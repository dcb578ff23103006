/*
 * Final concrete User that adds Parcelable support, writing and reading the fields in one fixed
 * order.
 */
package com.torbelor.model.account;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_User extends $AutoValue_User {

    AutoValue_User(
            long id,
            String name,
            String avatar,
            int gender,
            String mobile) {
        super(id, name, avatar, gender, mobile);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, avatar, gender, then a flag int.
     * A flag of 0 means a mobile string follows, and any other value means mobile is null.
     */
    public static final Parcelable.Creator<AutoValue_User> CREATOR
            = new Parcelable.Creator<AutoValue_User>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_User createFromParcel(Parcel source) {
            // If the parcel yields a null name or avatar, the base constructor throws a
            // NullPointerException.
            return new AutoValue_User(
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt() == 0 ? source.readString() : null);
        }

        @Override
        public AutoValue_User[] newArray(int size) {
            return new AutoValue_User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getName());
        dest.writeString(getAvatar());
        dest.writeInt(getGender());
        // The flag 1 marks a missing mobile and 0 a present one, matching the reader above. For
        // example, mobile "138" writes 0 followed by "138".
        if (getMobile() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMobile());
        }
    }
}
