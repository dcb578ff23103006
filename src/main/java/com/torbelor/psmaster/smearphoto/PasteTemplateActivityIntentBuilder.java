/*
 * Builds the Intent that launches PasteTemplateActivity with a templateId extra, and copies that
 * extra back into the activity's field when the activity reads its arguments.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent Wrapper around an Intent to provide type checked parameters when launching
 * Activities using 'Intent'.
 */
public final class PasteTemplateActivityIntentBuilder {
  private final Long templateId;

  public PasteTemplateActivityIntentBuilder(Long templateId) {
    this.templateId = templateId;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, com.torbelor.psmaster.smearphoto.PasteTemplateActivity.class);
    intent.putExtra("templateId", templateId);
    return intent;
  }

  public static void readExtras(Intent intent, PasteTemplateActivity target) {
    Bundle extras = intent.getExtras();
    // A missing key sets templateId to null, so a value left from an earlier read is not kept.
    if (extras.containsKey("templateId")) {
      target.templateId = (Long)extras.get("templateId");
    } else {
      target.templateId = null;
    }
  }
}
