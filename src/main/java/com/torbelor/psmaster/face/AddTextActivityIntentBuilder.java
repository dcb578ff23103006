/*
 * Builds the intent that opens AddTextActivity with its two extras stored under the keys
 * "originFile" and "template", and copies them back onto the activity's fields.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

public final class AddTextActivityIntentBuilder {
  private final JalvitiaFile originFile;
  private final Template template;

  public AddTextActivityIntentBuilder(JalvitiaFile originFile, Template template) {
    this.originFile = originFile;
    this.template = template;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, AddTextActivity.class);
    intent.putExtra("originFile", originFile);
    intent.putExtra("template", template);
    return intent;
  }

  public static void injectExtras(Intent intent, AddTextActivity target) {
    Bundle extras = intent.getExtras();
    // The intent must carry an extras bundle, which createIntent always provides. An absent key
    // sets the field to null instead of keeping its old value.
    if(extras.containsKey("originFile")) {
      target.originFile = (JalvitiaFile) extras.get("originFile");
    } else {
      target.originFile = null;
    }
    if(extras.containsKey("template")) {
      target.template = (Template) extras.get("template");
    } else {
      target.template = null;
    }
  }
}
