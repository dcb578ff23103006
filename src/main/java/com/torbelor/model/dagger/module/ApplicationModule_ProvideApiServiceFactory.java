package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;
  private Provider<AppConfig> appConfigProvider;

  @Override
  public ApiService get() {
    return provideInstance();
  }

  /**
   * Each call resolves both providers and builds through the module. A null result throws
   * NullPointerException with the given message.
   */
  public ApiService provideInstance() {
    return Preconditions.checkNotNull(
        module.provideApiService(applicationProvider.get(), appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
