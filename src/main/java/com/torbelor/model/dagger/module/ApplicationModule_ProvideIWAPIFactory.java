package com.torbelor.model.dagger.module;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIWAPIFactory implements Factory<IWXAPI> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;

  @Override
  public IWXAPI get() {
    return provideInstance();
  }

  /**
   * Every call makes a new IWXAPI through the module, since nothing is cached here. Null throws
   * NullPointerException.
   */
  public IWXAPI provideInstance() {
    return Preconditions.checkNotNull(
        module.provideIWAPI(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
