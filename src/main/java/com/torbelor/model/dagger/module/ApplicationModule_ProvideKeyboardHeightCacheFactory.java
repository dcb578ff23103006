package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.util.KeyboardHeightCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKeyboardHeightCacheFactory
    implements Factory<KeyboardHeightCache> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;
  private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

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
}
