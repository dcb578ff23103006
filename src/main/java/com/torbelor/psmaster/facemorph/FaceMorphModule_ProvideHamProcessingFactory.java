/*
 * Builds HamProcessing for Dagger by calling FaceMorphModule.provideHamProcessing with the
 * Application from its provider on each get call. Any scoping or caching is left to whatever wraps
 * this factory.
 */
package com.torbelor.psmaster.facemorph;

import android.app.Application;

import com.ster.animal.morph.HamProcessing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceMorphModule_ProvideHamProcessingFactory
    implements Factory<HamProcessing> {
  private final FaceMorphModule module;

  private final Provider<Application> applicationProvider;

  public FaceMorphModule_ProvideHamProcessingFactory(
      FaceMorphModule module, Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HamProcessing get() {
    // A null result throws NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideHamProcessing(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HamProcessing> create(FaceMorphModule module, Provider<Application> applicationProvider) {
    // Equivalent to the constructor, typed as the Factory interface.
    return new FaceMorphModule_ProvideHamProcessingFactory(module, applicationProvider);
  }
}
