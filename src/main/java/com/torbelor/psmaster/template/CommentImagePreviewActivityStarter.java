package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CommentImagePreviewActivityStarter {
  private static final String KEY_URL = "com.torbelor.psmaster.template.mUrlStarterKey";

  /**
   * The saved state takes precedence over the intent extra. With neither present, url stays as it
   * was.
   */
  public static void fill(final CommentImagePreviewActivity target, Bundle savedState) {
    Intent intent = target.getIntent();
    // Restore the instance from state bundle if it holds the key
    if (savedState != null && savedState.containsKey(KEY_URL)) {
      target.url = savedState.getString(KEY_URL);
    } else if (intent.hasExtra(KEY_URL)) {
      // Otherwise fill instance fields with extras
      target.url = intent.getStringExtra(KEY_URL);
    }
  }

  /**
   * It fills bundle with given instance of CommentImagePreviewActivity to save
   * CommentImagePreviewActivity state.
   *
   */
  public static void save(final CommentImagePreviewActivity target, Bundle state) {
    // Stored under the same key as the intent extra, so fill reads either source the same way.
    state.putString(KEY_URL, target.url);
  }

  public static Intent getIntent(Context context, String url) {
    Intent intent = new Intent(context, CommentImagePreviewActivity.class);
    intent.putExtra(KEY_URL, url);
    return intent;
  }

  public static void start(Context context, String url) {
    Intent intent = getIntent(context, url);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String url, int flags) {
    Intent intent = getIntent(context, url);
    // addFlags merges with any flags already on the intent rather than replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
