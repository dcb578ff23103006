/*
 * Factory that assembles a LoginManager by calling SubApplicationModule.provideLoginManager with
 * values from four providers: application, API service, app info and prefs wrapper factory. It
 * rejects a null result.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubApplicationModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  /**
   * The module and the providers are fixed at construction, and nothing in this class reassigns
   * them.
   */
  private SubApplicationModule module;
  private Provider<Application> applicationProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<AppInfo> appInfoProvider;
  private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  /**
   * All five arguments are expected to be non-null. The asserts enforce this only with assertions
   * enabled, so otherwise a null fails inside provideInstance.
   */
  public SubApplicationModule_ProvideLoginManagerFactory(SubApplicationModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<AppInfo> appInfoProvider, Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert sharedPrefsWrapperFactoryProvider != null;
    this.sharedPrefsWrapperFactoryProvider = sharedPrefsWrapperFactoryProvider;
  }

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
    // Every provider's get runs before the module method is entered. A failure while building any
    // dependency therefore surfaces from this call, and no LoginManager is constructed.
    return Preconditions.checkNotNull(
        module.provideLoginManager(
            applicationProvider.get(),
            apiServiceProvider.get(),
            appInfoProvider.get(),
            sharedPrefsWrapperFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, equivalent to the five-argument constructor.
   */
  public static Factory<LoginManager> create(SubApplicationModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<AppInfo> appInfoProvider, Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    return new SubApplicationModule_ProvideLoginManagerFactory(module, applicationProvider, apiServiceProvider, appInfoProvider, sharedPrefsWrapperFactoryProvider);
  }
}
