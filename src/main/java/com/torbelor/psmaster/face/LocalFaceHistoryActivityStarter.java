/*
 * Builds launch intents for the face history screen and reads them back into the activity. Each
 * intent carries an optional next-intent factory under a single key. fill prefers the
 * saved-instance Bundle over the launch Intent. save writes the current value so that it survives
 * recreation of the activity.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.imagepicker.INextIntent;

public final class LocalFaceHistoryActivityStarter {
  private static final String NEXT_INTENT = "com.torbelor.psmaster.face.nextIntentStarterKey";

  public static void fill(LocalFaceHistoryActivity target, Bundle savedInstanceState) {
    final Intent intent = target.getIntent();
    // If neither the Bundle nor the Intent has the key, nextIntent keeps its current value. A null
    // value makes the activity return the face directly.
    if (savedInstanceState != null && savedInstanceState.containsKey(NEXT_INTENT)) {
      target.nextIntent = (INextIntent) savedInstanceState.getParcelable(NEXT_INTENT);
    } else if (intent.hasExtra(NEXT_INTENT)) {
      target.nextIntent = (INextIntent) intent.getParcelableExtra(NEXT_INTENT);
    }
  }

  public static void save(LocalFaceHistoryActivity target, Bundle outState) {
    outState.putParcelable(NEXT_INTENT, target.nextIntent);
  }

  public static Intent getIntent(Context context, INextIntent nextIntent) {
    Intent intent = new Intent(context, LocalFaceHistoryActivity.class);
    intent.putExtra(NEXT_INTENT, nextIntent);
    return intent;
  }

  public static void start(Context context, INextIntent nextIntent) {
    Intent intent = getIntent(context, nextIntent);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, INextIntent nextIntent, int flags) {
    Intent intent = getIntent(context, nextIntent);
    // addFlags ORs these flags into the intent's existing flags rather than replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
