/*
 * Factory that obtains a WeChat IWXAPI handle by passing the application from its provider to
 * SubApplicationModule.provideIWAPI and null-checking the result.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubApplicationModule_ProvideIWAPIFactory implements Factory<IWXAPI> {
  private SubApplicationModule module;
  private Provider<Application> applicationProvider;

  /**
   * Stores the module and the application provider for later calls. The asserts run only when
   * assertions are enabled.
   */
  public SubApplicationModule_ProvideIWAPIFactory(SubApplicationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same as provideInstance; each call reaches WXAPIFactory.createWXAPI through the module.
   */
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

  /**
   * Static creator, equivalent to the constructor with the same arguments.
   */
  public static Factory<IWXAPI> create(SubApplicationModule module, Provider<Application> applicationProvider) {
    return new SubApplicationModule_ProvideIWAPIFactory(module, applicationProvider);
  }
}
