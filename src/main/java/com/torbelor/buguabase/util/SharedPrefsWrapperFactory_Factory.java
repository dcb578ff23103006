/*
 * Dagger factory for SharedPrefsWrapperFactory: it holds an Application provider, and each get()
 * asks that provider and builds a new SharedPrefsWrapperFactory, caching nothing; create is the
 * static way to build the factory.
 */
package com.torbelor.buguabase.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsWrapperFactory_Factory implements Factory<SharedPrefsWrapperFactory> {
  private final Provider<Application> applicationProvider;

  public SharedPrefsWrapperFactory_Factory(Provider<Application> applicationProvider) {
    // The assert checks only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPrefsWrapperFactory get() {
    return new SharedPrefsWrapperFactory(applicationProvider.get());
  }

  public static Factory<SharedPrefsWrapperFactory> create(Provider<Application> applicationProvider) {
    return new SharedPrefsWrapperFactory_Factory(applicationProvider);
  }
}
