/*
 * Factory that builds a KeyboardHeightCache through
 * SubApplicationModule.provideKeyboardHeightCache. It passes in the application and a
 * SharedPrefsWrapperFactory, both pulled from providers.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.util.KeyboardHeightCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubApplicationModule_ProvideKeyboardHeightCacheFactory
    implements Factory<KeyboardHeightCache> {
  /**
   * The module and both providers are assigned only in the constructor. They are not final, but
   * nothing in this class reassigns them.
   */
  private SubApplicationModule module;
  private Provider<Application> applicationProvider;
  private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  /**
   * Null arguments are caught here only with assertions enabled. Otherwise they surface as a
   * NullPointerException in provideInstance.
   */
  public SubApplicationModule_ProvideKeyboardHeightCacheFactory(SubApplicationModule module, Provider<Application> applicationProvider, Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPrefsWrapperFactoryProvider != null;
    this.sharedPrefsWrapperFactoryProvider = sharedPrefsWrapperFactoryProvider;
  }

  /**
   * The module method builds a new cache every time, so two get calls yield two separate caches;
   * keep the returned object if one shared cache is needed.
   */
  @Override
  public KeyboardHeightCache get() {
    return provideInstance();
  }

  /**
   * Each call takes fresh values from both providers and gets a new cache from the unscoped module
   * method. A null result throws NullPointerException with the message below.
   */
  public KeyboardHeightCache provideInstance() {
    return Preconditions.checkNotNull(
        module.provideKeyboardHeightCache(
            applicationProvider.get(), sharedPrefsWrapperFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, equivalent to the three-argument constructor.
   */
  public static Factory<KeyboardHeightCache> create(SubApplicationModule module, Provider<Application> applicationProvider, Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    return new SubApplicationModule_ProvideKeyboardHeightCacheFactory(module, applicationProvider, sharedPrefsWrapperFactoryProvider);
  }
}
