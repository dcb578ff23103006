/*
 * Factory for the next intent: get returns whatever the module holds, which may be null, with no
 * null check.
 */
package com.torbelor.model.template;

import android.support.annotation.Nullable;

import com.torbelor.model.imagepicker.INextIntent;

import dagger.internal.Factory;

public final class FaceCapturePresenterModule_ProvideNextIntentFactory implements Factory<INextIntent> {
  private final FaceCapturePresenterModule module;

  public FaceCapturePresenterModule_ProvideNextIntentFactory(FaceCapturePresenterModule module) {  
    // The assert is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public INextIntent get() {  
    return provideNextIntent();
  }
  
  @Nullable
  public INextIntent provideNextIntent() {  
    return module.provideNextIntent();
  }

  public static Factory<INextIntent> create(FaceCapturePresenterModule module) {  
    return new FaceCapturePresenterModule_ProvideNextIntentFactory(module);
  }
}
