/*
 * Dependency-injection factory for `PastePicFactory`. Each `get` pulls the `Application` from the
 * provider and constructs a new factory.
 */
package com.torbelor.model.ps;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastePicFactory_Factory implements Factory<PastePicFactory> {

  private final Provider<Application> applicationProvider;

  public PastePicFactory_Factory(
      Provider<Application> applicationProvider) {
    // Runs only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PastePicFactory get() {
    return newInstance();
  }

  public PastePicFactory newInstance() {
    return new PastePicFactory(applicationProvider.get());
  }

  public static Factory<PastePicFactory> create(
      Provider<Application> applicationProvider) {
    return new PastePicFactory_Factory(applicationProvider);
  }
}
