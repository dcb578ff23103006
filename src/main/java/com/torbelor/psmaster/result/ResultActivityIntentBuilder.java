/*
 * Builds the intent that opens ResultActivity with a JalvitiaFile under the "file" extra, and
 * copies that extra back into the activity's field.
 */
package com.torbelor.psmaster.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.file.JalvitiaFile;

public final class ResultActivityIntentBuilder {
  private final JalvitiaFile file;

  public ResultActivityIntentBuilder(
      JalvitiaFile file) {
    this.file = file;
  }

  public Intent createIntent(Context ctx) {
    Intent intent = new Intent(ctx, ResultActivity.class);
    // The key must match the one injectExtras reads below.
    intent.putExtra("file", file);
    return intent;
  }

  public static void injectExtras(Intent intent, com.torbelor.psmaster.result.ResultActivity target) {
    // Assumes the intent carries extras; Intent.getExtras returns null when nothing was put.
    Bundle extras = intent.getExtras();
    // A missing key resets file to null rather than keeping its old value.
    if (extras.containsKey("file")) {
      target.file = (com.torbelor.model.file.JalvitiaFile)extras.get("file");
    } else {
      target.file = null;
    }
  }
}
