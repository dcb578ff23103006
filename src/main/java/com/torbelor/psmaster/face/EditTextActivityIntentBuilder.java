/*
 * Builds the Intent that opens EditTextActivity with a "text" extra, and copies that extra back
 * into the activity's field on the receiving side.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class EditTextActivityIntentBuilder {
  private final String text;

  public EditTextActivityIntentBuilder(String text) {
    this.text = text;
  }

  public Intent build(Context context) {
    Intent intent = new Intent(context, EditTextActivity.class);
    intent.putExtra("text", text);
    return intent;
  }

  public static void bindExtras(Intent intent, EditTextActivity target) {

    Bundle extras = intent.getExtras();
    // A missing key leaves the field null.
    if (extras.containsKey("text")) {
      target.text = (String) extras.get("text");
    } else {
      target.text = null;
    }
  }
}
