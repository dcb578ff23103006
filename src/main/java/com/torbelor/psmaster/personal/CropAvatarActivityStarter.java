/*
 * Carries imagePath to CropAvatarActivity under a single key. getIntent, start and startWithFlags
 * put it into an Intent. save writes it to a state Bundle, and fill reads it back, checking the
 * saved state before the launching intent.
 */
package com.torbelor.psmaster.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CropAvatarActivityStarter {
  public static void fill(CropAvatarActivity target, Bundle state) {
    Intent intent = target.getIntent();
    // Saved state wins, so a recreated activity keeps the restored path. If neither the state nor
    // the intent holds the key, imagePath is left as it was.
    if (state != null && state.containsKey("com.torbelor.psmaster.personal.imagePathStarterKey")) {
      target.imagePath = (java.lang.String) state.getString("com.torbelor.psmaster.personal.imagePathStarterKey");
    } else {
      if (intent.hasExtra("com.torbelor.psmaster.personal.imagePathStarterKey")) {
        target.imagePath = (java.lang.String) intent.getStringExtra("com.torbelor.psmaster.personal.imagePathStarterKey");
      }
    }
  }

  public static void save(CropAvatarActivity target, Bundle state) {
    // A null imagePath is stored as a null string under the key, so containsKey is still true in
    // fill.
    state.putString("com.torbelor.psmaster.personal.imagePathStarterKey", (java.lang.String) target.imagePath);
  }

  public static Intent getIntent(Context context, java.lang.String imagePath) {
    Intent intent = new Intent(context, CropAvatarActivity.class);
    intent.putExtra("com.torbelor.psmaster.personal.imagePathStarterKey", imagePath);
    return intent;
  }

  public static void start(Context context, java.lang.String imagePath) {
    context.startActivity(getIntent(context, imagePath));
  }

  public static void startWithFlags(Context context, java.lang.String imagePath, int flags) {
    Intent intent = getIntent(context, imagePath);
    // addFlags ORs the given flags into those already on the intent; it does not replace them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
