/*
 * Dagger factory for the PastePicFactory binding: it keeps the module and an Application provider
 * and asks the module for a new instance on each get, rejecting a null result.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.ps.PastePicFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PastePicBoardModule_ProvidePastePicFactoryFactory
    implements Factory<PastePicFactory> {
  private final PastePicBoardModule module;
  private final Provider<Application> applicationProvider;

  public PastePicBoardModule_ProvidePastePicFactoryFactory(
      PastePicBoardModule module, Provider<Application> applicationProvider) {
    // These assert checks only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PastePicFactory get() {
    return provideInstance();
  }

  public PastePicFactory provideInstance() {
    // The Application is fetched from its provider on every call and passed straight to the module
    // method.
    return Preconditions.checkNotNull(
        module.providePastePicFactory(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastePicFactory> create(
      PastePicBoardModule module, Provider<Application> applicationProvider) {
    return new PastePicBoardModule_ProvidePastePicFactoryFactory(module, applicationProvider);
  }
}
