/*
 * Supplies KeyboardHeightCache instances for dependency injection through Dagger's Factory
 * interface. Every get() asks both providers for their current values and builds a new
 * KeyboardHeightCache, so any scoping or reuse comes from the providers rather than from this
 * class.
 */
package com.torbelor.model.util;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardHeightCache_Factory implements Factory<KeyboardHeightCache> {
  private Provider<Application> applicationProvider;

  private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  public KeyboardHeightCache_Factory(Provider<Application> applicationProvider,
      Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPrefsWrapperFactoryProvider = sharedPrefsWrapperFactoryProvider;
  }

  @Override
  public KeyboardHeightCache get() {
    return createKeyboardHeightCache();
  }

  /**
   * The providers are resolved here rather than in the constructor, so their values are not
   * fetched until an instance is requested.
   */
  public KeyboardHeightCache createKeyboardHeightCache() {
    return new KeyboardHeightCache(applicationProvider.get(), sharedPrefsWrapperFactoryProvider.get());
  }
}
