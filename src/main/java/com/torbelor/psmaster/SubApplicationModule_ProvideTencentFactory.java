/*
 * Factory that supplies the QQ SDK's Tencent object by passing the application from its provider
 * to SubApplicationModule.provideTencent and null-checking the result.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.tencent.tauth.Tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubApplicationModule_ProvideTencentFactory implements Factory<Tencent> {
  private SubApplicationModule module;
  private Provider<Application> applicationProvider;

  /**
   * Keeps the module and the application provider. The asserts check them only when assertions are
   * enabled.
   */
  public SubApplicationModule_ProvideTencentFactory(SubApplicationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same as provideInstance; each call reaches Tencent.createInstance again through the unscoped
   * module method.
   */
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

  /**
   * Static creator, equivalent to the constructor.
   */
  public static Factory<Tencent> create(SubApplicationModule module, Provider<Application> applicationProvider) {
    return new SubApplicationModule_ProvideTencentFactory(module, applicationProvider);
  }
}
