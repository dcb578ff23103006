package com.torbelor.model.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Application> {
  private ApplicationModule module;

  @Override
  public Application get() {
    return provideInstance();
  }

  /**
   * Returns the module's application. A null value throws NullPointerException instead of being
   * injected.
   */
  public Application provideInstance() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
