/*
 * Moves the image path between an Intent extra and a saved Bundle, using one shared key for both.
 * getIntent builds the launch Intent, and both start variants use it. fill sets the field,
 * preferring the saved Bundle over the Intent, and save writes the field back for the next
 * recreation.
 */
package com.torbelor.psmaster.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class FlashActivityStarter {
  public static void fill(FlashActivity arg, Bundle savedInstanceState) {
    Intent intent = arg.getIntent();
    // If neither source holds the key, the field keeps whatever value it already had.
    if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.flash.mTargetImagePathStarterKey"))
    {
      arg.mTargetImagePath = savedInstanceState.getString(
          "com.torbelor.psmaster.flash.mTargetImagePathStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.flash.mTargetImagePathStarterKey"))
    {
      arg.mTargetImagePath = intent.getStringExtra("com.torbelor.psmaster.flash.mTargetImagePathStarterKey");
    }
  }

  public static void save(FlashActivity arg, Bundle icicle) {
    icicle.putString("com.torbelor.psmaster.flash.mTargetImagePathStarterKey",
        arg.mTargetImagePath);
  }

  public static Intent getIntent(Context context, String mTargetImagePathStarterArg) {
    Intent intent = new Intent(context, FlashActivity.class);
    intent.putExtra("com.torbelor.psmaster.flash.mTargetImagePathStarterKey",
        mTargetImagePathStarterArg);
    return intent;
  }

  public static void start(Context context, String mTargetImagePathStarterArg) {
    Intent intent = getIntent(context, mTargetImagePathStarterArg);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String mTargetImagePathStarterArg, int flags) {
    Intent intent = getIntent(context, mTargetImagePathStarterArg);
    // The flags are added on top of any already set rather than replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
