/*
 * Passes the parent Comment to CommentActivity as a Parcelable under a single key, used both for
 * intent extras and for saved state. getIntent builds the intent, and start and startWithFlags
 * launch it. fill reads the comment back, and save writes it into an outgoing state bundle so fill
 * can recover it when the activity is recreated.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.template.model.Comment;

public final class CommentActivityStarter {
  /**
   * The same key is used for the intent extra and the saved-state entry, which is what lets fill
   * check both places.
   */
  private static final String KEY_COMMENT = "com.torbelor.psmaster.template.mCommentStarterKey";

  public static void fill(final CommentActivity target, Bundle savedState) {
    Intent intent = target.getIntent();
    // Restore the instance from state bundle if it holds the key
    if (savedState != null && savedState.containsKey(KEY_COMMENT)) {
      // A saved bundle wins over the intent extra. If neither holds the key, target.comment keeps
      // whatever value it already had.
      target.comment = (Comment) savedState.getParcelable(KEY_COMMENT);
    } else if (intent.hasExtra(KEY_COMMENT)) {
      // Otherwise fill instance fields with extras
      target.comment = (Comment) intent.getParcelableExtra(KEY_COMMENT);
    }
  }

  /**
   * It fills bundle with given instance of CommentActivity to save
   * CommentActivity state.
   *
   */
  public static void save(final CommentActivity target, Bundle state) {
    state.putParcelable(KEY_COMMENT, target.comment);
  }

  public static Intent getIntent(Context context, Comment comment) {
    Intent intent = new Intent(context, CommentActivity.class);
    intent.putExtra(KEY_COMMENT, comment);
    return intent;
  }

  public static void start(Context context, Comment comment) {
    Intent intent = getIntent(context, comment);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, Comment comment, int flags) {
    Intent intent = getIntent(context, comment);
    // addFlags combines the given flags with any already on the intent instead of replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
