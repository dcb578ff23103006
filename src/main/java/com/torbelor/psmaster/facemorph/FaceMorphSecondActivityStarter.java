/*
 * Generated helpers for passing the crop image path to FaceMorphSecondActivity: they put it into a
 * launch intent, copy it into saved state, and read it back into the field. fill, save and
 * getIntent use one shared extra key.
 */
package com.torbelor.psmaster.facemorph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class FaceMorphSecondActivityStarter {

  public static void fill(FaceMorphSecondActivity target, Bundle savedInstanceState) {
    final Intent $intent = target.getIntent();
    // Saved state wins over the intent, so a restored activity keeps the path it saved rather than
    // rereading the intent.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("com.torbelor.psmaster.facemorph.mCropImageFilePathStarterKey")) {
      target.mCropImageFilePath = savedInstanceState.getString("com.torbelor.psmaster.facemorph.mCropImageFilePathStarterKey");
    } else if ($intent.hasExtra("com.torbelor.psmaster.facemorph.mCropImageFilePathStarterKey")) {
      target.mCropImageFilePath = $intent.getStringExtra("com.torbelor.psmaster.facemorph.mCropImageFilePathStarterKey");
    }
  }

  public static void save(FaceMorphSecondActivity target, Bundle bundle) {
    // Writes the field even when it is null, so the key is always present in the bundle
    // afterwards.
    bundle.putString("com.torbelor.psmaster.facemorph.mCropImageFilePathStarterKey", target.mCropImageFilePath);
  }

  public static Intent getIntent(Context context, String param) {
    final Intent $intent = new Intent(context, FaceMorphSecondActivity.class);
    $intent.putExtra("com.torbelor.psmaster.facemorph.mCropImageFilePathStarterKey", param);
    return $intent;
  }

  public static void start(Context context, String param) {
    final Intent $intent = getIntent(context, param);
    context.startActivity($intent);
  }

  /**
   * Same as start, with extra intent flags added before launching.
   */
  public static void startWithFlags(Context context, String param, int flags) {
    final Intent $intent = getIntent(context, param);
    $intent.addFlags(flags);
    context.startActivity($intent);
  }
}
