/*
 * Builds the intent that opens ImageCropActivity and reads the same extras back into its fields.
 * The image file, x and y are stored under "target", "x" and "y". For example, new
 * ImageCropActivityIntentBuilder(file, 10, 20) gives cropX 10 and cropY 20 after injectExtras. A
 * missing key sets the matching field to null.
 */
package com.torbelor.psmaster.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class ImageCropActivityIntentBuilder {
  private final Integer cropX;
  private final Integer cropY;
  private final File target;

  public ImageCropActivityIntentBuilder(File target, Integer x, Integer y) {
    this.target = target;
    cropX = x;
    cropY = y;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, ImageCropActivity.class);
    intent.putExtra("target", target);
    intent.putExtra("x", cropX);
    intent.putExtra("y", cropY);
    return intent;
  }

  /**
   * The casts rely on each key holding the type that createIntent put there.
   */
  public static void injectExtras(Intent intent, ImageCropActivity target) {
    Bundle extras = intent.getExtras();
    if (extras.containsKey("target")) {
      target.imageFile = (File) extras.get("target");
    } else {
      target.imageFile = null;
    }
    if (extras.containsKey("x")) {
      target.cropX = (Integer) extras.get("x");
    } else {
      target.cropX = null;
    }
    if (extras.containsKey("y")) {
      target.cropY = (Integer) extras.get("y");
    } else {
      target.cropY = null;
    }
  }
}
