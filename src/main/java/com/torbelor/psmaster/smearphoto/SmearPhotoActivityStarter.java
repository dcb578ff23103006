/*
 * Carries SmearPhotoActivity's imagePath under one string key: getIntent, start and startWithFlags
 * put it in the launching Intent, save writes it to the state Bundle, and fill reads it back,
 * preferring the saved Bundle over the Intent.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Passes imagePath in and out under one fixed key.
 */
public final class SmearPhotoActivityStarter {
  /**
   * A bundle that holds the key wins even when its value is null; if neither the bundle nor the
   * intent has the key, imagePath keeps its current value.
   */
  public static void fill(SmearPhotoActivity target, Bundle bundle) {
    Intent intent = target.getIntent();
    if (bundle != null && bundle.containsKey("com.torbelor.psmaster.smearphoto.imagePathStarterKey")) {
      target.imagePath = bundle.getString("com.torbelor.psmaster.smearphoto.imagePathStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.smearphoto.imagePathStarterKey")) {
      target.imagePath = intent.getStringExtra("com.torbelor.psmaster.smearphoto.imagePathStarterKey");
    }
  }
  public static void save(SmearPhotoActivity target, Bundle bundle) {
    bundle.putString("com.torbelor.psmaster.smearphoto.imagePathStarterKey", target.imagePath);
  }
  public static Intent getIntent(Context context, String imagePath) {
    Intent intent = new Intent(context, SmearPhotoActivity.class);
    intent.putExtra("com.torbelor.psmaster.smearphoto.imagePathStarterKey", imagePath);
    return intent;
  }

  public static void start(Context context, String imagePath) {
    context.startActivity(getIntent(context, imagePath));
  }

  /**
   * The flags are added to the flags the intent already has, not put in their place.
   */
  public static void startWithFlags(Context context, String imagePath, int flags) {
    Intent intent = getIntent(context, imagePath);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
