/*
 * Parcelable type whose implementations build an Intent from a Context and a File.
 */
package com.torbelor.model.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.File;

public interface INextIntent extends Parcelable {
    Intent createIntent(Context context, File file);
}
