/*
 * Parcelable base for INextIntent that writes nothing to the parcel and reports no special
 * contents.
 */
package com.torbelor.model.imagepicker;

import android.os.Parcel;

public abstract class BaseNextIntent implements INextIntent {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
