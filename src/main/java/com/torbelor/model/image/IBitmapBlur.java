/*
 * Contract for returning a blurred bitmap at a given radius.
 */
package com.torbelor.model.image;

import android.graphics.Bitmap;

public interface IBitmapBlur {
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
