/*
 * Starter helpers for ShareActivity. They build the intent with an image path and an optional url,
 * start it with or without added flags, and copy both values between the activity's fields and a
 * Bundle. fill prefers saved state over the intent, and save writes both keys, so a recreated
 * activity keeps the values it had.
 */
package com.torbelor.psmaster.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ShareActivityStarter {
  /**
   * Keys carry the package path, which keeps them apart from unrelated extras on the same intent.
   */
  private static final String KEY_IMAGE_PATH = "com.torbelor.psmaster.share.imagePathStarterKey";
  private static final String KEY_URL = "com.torbelor.psmaster.share.urlStarterKey";

  public static void fill(ShareActivity target, Bundle savedInstanceState) {
    Intent intent = target.getIntent();
    // Saved state is checked first, so values restored after recreation take precedence over the
    // original intent.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IMAGE_PATH)) {
      target.imagePath = savedInstanceState.getString(KEY_IMAGE_PATH);
    } else if (intent.hasExtra(KEY_IMAGE_PATH)) {
      target.imagePath = intent.getStringExtra(KEY_IMAGE_PATH);
    }
    // If neither source has the key, url keeps its current value, which is null for a fresh
    // activity.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_URL)) {
      target.url = savedInstanceState.getString(KEY_URL);
    } else if (intent.hasExtra(KEY_URL)) {
      target.url = intent.getStringExtra(KEY_URL);
    }
  }

  public static void save(ShareActivity target, Bundle bundle) {
    bundle.putString(KEY_IMAGE_PATH, target.imagePath);
    // A null url is still written, so after a restore containsKey is true and url comes back as
    // null.
    bundle.putString(KEY_URL, target.url);
  }

  public static Intent getIntent(Context context, String imagePath, String url) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra(KEY_IMAGE_PATH, imagePath);
    intent.putExtra(KEY_URL, url);
    return intent;
  }

  public static void start(Context context, String imagePath, String url) {
    context.startActivity(getIntent(context, imagePath, url));
  }

  public static void startWithFlags(Context context, String imagePath, String url, int flags) {
    Intent intent = getIntent(context, imagePath, url);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * This overload omits the url key entirely, so fill leaves url unset and the panel shares the
   * file.
   */
  public static Intent getIntent(Context context, String imagePath) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra(KEY_IMAGE_PATH, imagePath);
    return intent;
  }

  public static void start(Context context, String imagePath) {
    context.startActivity(getIntent(context, imagePath));
  }

  /**
   * addFlags keeps any flags already on the intent; for example, FLAG_ACTIVITY_NEW_TASK is needed
   * when the context is not an activity.
   */
  public static void startWithFlags(Context context, String imagePath, int flags) {
    Intent intent = getIntent(context, imagePath);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
