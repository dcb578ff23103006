/*
 * Puts templateId into an intent for TemplateEditPageActivity, and injectExtras copies it back
 * into the activity's field. A missing key sets the field to null. The intent must carry an extras
 * bundle, because getExtras is dereferenced directly.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class TemplateEditPageActivityIntentBuilder {
  private final Long templateId;

  public TemplateEditPageActivityIntentBuilder(
      Long templateId) {
    this.templateId = templateId;
  }

  public Intent createIntent(Context ctx) {
    Intent intent = new Intent(ctx, TemplateEditPageActivity.class);
    intent.putExtra("templateId", templateId);
    return intent;
  }

  public static void injectExtras(Intent intent, com.torbelor.psmaster.face.TemplateEditPageActivity target) {
    Bundle extras = intent.getExtras();
    if (extras.containsKey("templateId")) {
      target.templateId = (java.lang.Long)extras.get("templateId");
    } else {
      target.templateId = null;
    }
  }
}
