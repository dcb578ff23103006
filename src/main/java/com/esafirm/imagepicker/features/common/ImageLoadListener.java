/*
 * Callback pair that receives either a loaded Cursor or a load failure.
 */
package com.esafirm.imagepicker.features.common;

import android.database.Cursor;

public interface ImageLoadListener {

    void onCursorLoaded(Cursor cursor);

    void onLoadError(Throwable e);
}
