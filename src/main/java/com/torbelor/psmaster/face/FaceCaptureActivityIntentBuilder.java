/*
 * Builds the Intent that launches FaceCaptureActivity and reads it back into the activity's
 * fields. The constructor requires the image file. The next intent, the title and the
 * save-to-history flag are optional setters, and each returns the builder for chaining.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.imagepicker.INextIntent;

import java.io.File;

public final class FaceCaptureActivityIntentBuilder {
  private final File imageFile;
  private INextIntent nextIntent;
  private Integer title;
  private Boolean saveToHistory;

  public FaceCaptureActivityIntentBuilder(File imageFile) {
    this.imageFile = imageFile;
  }

  public FaceCaptureActivityIntentBuilder withNextIntent(INextIntent nextIntent) {
    this.nextIntent = nextIntent;
    return this;
  }

  public FaceCaptureActivityIntentBuilder withTitle(Integer title) {
    this.title = title;
    return this;
  }

  public FaceCaptureActivityIntentBuilder withSaveToHistory(Boolean saveToHistory) {
    this.saveToHistory = saveToHistory;
    return this;
  }

  /**
   * Every key is written even when its value is null, so the receiving side finds the key present
   * and binds null; e.g. without withTitle, title arrives as null.
   */
  public Intent build(Context context) {
    Intent intent = new Intent(context, FaceCaptureActivity.class);
    intent.putExtra("imageFile", imageFile);
    intent.putExtra("nextIntent", nextIntent);
    intent.putExtra("title", title);
    intent.putExtra("saveCaptureToFaceHistory", saveToHistory);
    return intent;
  }

  public static void bindExtras(Intent intent, FaceCaptureActivity target) {

    // Each field is overwritten on every call, and a missing key gives null; for
    // saveCaptureToFaceHistory this replaces its initial value of true.
    Bundle extras = intent.getExtras();
    if (extras.containsKey("imageFile")) {
      target.imageFile = (File) extras.get("imageFile");
    } else {
      target.imageFile = null;
    }
    if (extras.containsKey("nextIntent")) {
      target.nextIntent = (INextIntent) extras.get("nextIntent");
    } else {
      target.nextIntent = null;
    }
    if (extras.containsKey("title")) {
      target.title = (Integer) extras.get("title");
    } else {
      target.title = null;
    }
    if (extras.containsKey("saveCaptureToFaceHistory")) {
      target.saveCaptureToFaceHistory = (Boolean) extras.get("saveCaptureToFaceHistory");
    } else {
      target.saveCaptureToFaceHistory = null;
    }
  }
}
