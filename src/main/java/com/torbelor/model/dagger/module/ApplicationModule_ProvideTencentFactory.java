package com.torbelor.model.dagger.module;

import android.app.Application;

import com.tencent.tauth.Tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTencentFactory implements Factory<Tencent> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;

  @Override
  public Tencent get() {
    return provideInstance();
  }

  /**
   * Every call creates a new Tencent instance through the module. Nothing is cached here, and null
   * throws NullPointerException.
   */
  public Tencent provideInstance() {
    return Preconditions.checkNotNull(
        module.provideTencent(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
