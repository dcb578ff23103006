/*
 * Factory that supplies IChannel by passing the application from its provider to
 * SubApplicationModule.provideChannel and null-checking the result.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.torbelor.model.channel.IChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubApplicationModule_ProvideChannelFactory implements Factory<IChannel> {
  private SubApplicationModule module;
  private Provider<Application> applicationProvider;

  /**
   * Both arguments are expected to be non-null. The asserts enforce this only with assertions
   * enabled; otherwise a null shows up as a NullPointerException at the first get.
   */
  public SubApplicationModule_ProvideChannelFactory(SubApplicationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance, so both entry points resolve the application and call the module
   * the same way.
   */
  @Override
  public IChannel get() {
    return provideInstance();
  }

  /**
   * No caching here: each call asks the module again. A null result throws NullPointerException.
   */
  public IChannel provideInstance() {
    return Preconditions.checkNotNull(
        module.provideChannel(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChannel> create(SubApplicationModule module, Provider<Application> applicationProvider) {
    return new SubApplicationModule_ProvideChannelFactory(module, applicationProvider);
  }
}
