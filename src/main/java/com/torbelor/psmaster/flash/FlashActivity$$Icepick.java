/*
 * Copies FlashActivity's caption index and image path into a Bundle and back, so both survive
 * recreation. save lets the superclass injector write first and then adds the two values. restore
 * reads them before handing off to the superclass.
 */
package com.torbelor.psmaster.flash;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FlashActivity$$Icepick<T extends FlashActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final java.lang.String H = "com.torbelor.psmaster.flash.FlashActivity$$Icepick.";

  private static final Injector.Helper H_ = new Injector.Helper(H, BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so the fields keep their defaults; for example,
    // mTextIndex stays 0.
    if (state == null) {
      return;
    }
    target.mTargetImagePath = H_.getString(state, "mTargetImagePath");
    target.mTextIndex = H_.getInt(state, "mTextIndex");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H_.putString(state, "mTargetImagePath", target.mTargetImagePath);
    H_.putInt(state, "mTextIndex", target.mTextIndex);
  }
}
