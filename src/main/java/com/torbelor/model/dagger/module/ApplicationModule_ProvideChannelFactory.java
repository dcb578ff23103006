package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.channel.IChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideChannelFactory implements Factory<IChannel> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;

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
}
