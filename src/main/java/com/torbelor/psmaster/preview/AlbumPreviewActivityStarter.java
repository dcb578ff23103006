/*
 * Passes the starting Image to AlbumPreviewActivity under one fixed extra key. getIntent, start
 * and startWithFlags put it into the intent. fill restores it onto the activity, and save writes
 * it into the outgoing state bundle so a recreated activity gets the same image back.
 */
package com.torbelor.psmaster.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.image.Image;

public final class AlbumPreviewActivityStarter {
  public static void fill(AlbumPreviewActivity activity, Bundle state) {
    Intent intent = activity.getIntent();
    // Saved state takes precedence over the intent; if neither holds the key, image is left as it
    // was.
    if (state != null && state.containsKey("com.torbelor.psmaster.preview.imageStarterKey")) {
      activity.image = state.getParcelable("com.torbelor.psmaster.preview.imageStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.preview.imageStarterKey")) {
      activity.image = intent.getParcelableExtra("com.torbelor.psmaster.preview.imageStarterKey");
    }
  }

  public static void save(AlbumPreviewActivity activity, Bundle state) {
    state.putParcelable("com.torbelor.psmaster.preview.imageStarterKey", activity.image);
  }

  public static Intent getIntent(Context context, Image image) {
    Intent intent = new Intent(context, AlbumPreviewActivity.class);
    intent.putExtra("com.torbelor.psmaster.preview.imageStarterKey", image);
    return intent;
  }

  public static void start(Context context, Image image) {
    context.startActivity(getIntent(context, image));
  }

  public static void startWithFlags(Context context, Image image, int flags) {
    Intent intent = getIntent(context, image);
    // Flags are added to, not substituted for, any flags already on the intent.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
