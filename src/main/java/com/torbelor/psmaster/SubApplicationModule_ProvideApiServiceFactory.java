/*
 * Factory that builds ApiService by calling SubApplicationModule.provideApiService with values
 * pulled from an Application provider and an AppConfig provider. It rejects a null result.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private SubApplicationModule module;
  private Provider<Application> applicationProvider;
  private Provider<AppConfig> appConfigProvider;

  /**
   * Fields are set once here and never reassigned. The asserts check for null only with assertions
   * enabled.
   */
  public SubApplicationModule_ProvideApiServiceFactory(SubApplicationModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Same as provideInstance; the factory itself holds no instance, so two get calls run the module
   * method twice.
   */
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

  /**
   * Static creator, equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<ApiService> create(SubApplicationModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
    return new SubApplicationModule_ProvideApiServiceFactory(module, applicationProvider, appConfigProvider);
  }
}
