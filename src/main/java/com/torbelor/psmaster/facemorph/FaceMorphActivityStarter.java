/*
 * Moves the target image path between FaceMorphActivity and Android intents or saved-state bundles
 * under one string key. getIntent builds the launch intent, and start or startWithFlags launch it.
 * fill restores the field and save stores it when state is saved.
 */
package com.torbelor.psmaster.facemorph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class FaceMorphActivityStarter {
  public static void fill(FaceMorphActivity target, Bundle bundle) {
    Intent intent = target.getIntent();
    // A saved bundle takes precedence over the launch intent; if neither holds the key, the field
    // is left as it was.
    if (bundle != null && bundle.containsKey("com.torbelor.psmaster.facemorph.mTargetImagePathStarterKey")) {
      target.mTargetImagePath = bundle.getString("com.torbelor.psmaster.facemorph.mTargetImagePathStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.facemorph.mTargetImagePathStarterKey")) {
      target.mTargetImagePath = intent.getStringExtra("com.torbelor.psmaster.facemorph.mTargetImagePathStarterKey");
    }
  }
  public static void save(FaceMorphActivity target, Bundle bundle) {
    // Writes the path even when it is null, under the same key fill looks for.
    bundle.putString("com.torbelor.psmaster.facemorph.mTargetImagePathStarterKey", target.mTargetImagePath);
  }
  public static Intent getIntent(Context context, String targetImagePath) {
    Intent intent = new Intent(context, FaceMorphActivity.class);
    intent.putExtra("com.torbelor.psmaster.facemorph.mTargetImagePathStarterKey", targetImagePath);
    return intent;
  }

  public static void start(Context context, String targetImagePath) {
    context.startActivity(getIntent(context, targetImagePath));
  }

  public static void startWithFlags(Context context, String targetImagePath, int flags) {
    Intent intent = getIntent(context, targetImagePath);
    // addFlags combines these flags with any already on the intent instead of replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
