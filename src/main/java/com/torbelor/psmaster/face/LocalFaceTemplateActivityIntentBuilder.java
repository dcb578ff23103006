/*
 * Carries a face image File into the template activity's launch intent under the "faceImage"
 * extra, and reads it back out. injectExtras sets the field to null when the key is absent, so a
 * previous value is never kept.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class LocalFaceTemplateActivityIntentBuilder {
  private final File faceImage;

  public LocalFaceTemplateActivityIntentBuilder(File faceImage) {
    this.faceImage = faceImage;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, LocalFaceTemplateActivity.class);
    // File is Serializable, so it is stored as a serializable extra.
    intent.putExtra("faceImage", faceImage);
    return intent;
  }

  public static void injectExtras(Intent intent, LocalFaceTemplateActivity target) {
    Bundle extras = intent.getExtras();
    if (extras.containsKey("faceImage")) {
      target.faceImage = (File) extras.get("faceImage");
    } else {
      target.faceImage = null;
    }
  }
}
