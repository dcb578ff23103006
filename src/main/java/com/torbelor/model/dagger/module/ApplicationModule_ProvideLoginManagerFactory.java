package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<AppInfo> appInfoProvider;
  private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  @Override
  public LoginManager get() {
    return provideInstance();
  }

  /**
   * Providers are resolved in parameter order: application, API service, app info, prefs factory.
   * Each call reaches the module again, and this factory itself never caches. Null throws
   * NullPointerException.
   */
  public LoginManager provideInstance() {
    return Preconditions.checkNotNull(
        module.provideLoginManager(
            applicationProvider.get(),
            apiServiceProvider.get(),
            appInfoProvider.get(),
            sharedPrefsWrapperFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
