/*
 * Factory that hands out the Application held by SubApplicationModule, checked for null. It takes
 * no providers, so it depends on nothing else in the graph.
 */
package com.torbelor.psmaster;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubApplicationModule_ProvideContextFactory implements Factory<Application> {
  private SubApplicationModule module;

  /**
   * The module must be non-null. Without assertions enabled, a null module fails only at the first
   * get.
   */
  public SubApplicationModule_ProvideContextFactory(SubApplicationModule module) {
    assert module != null;
    this.module = module;
  }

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

  public static Factory<Application> create(SubApplicationModule module) {
    return new SubApplicationModule_ProvideContextFactory(module);
  }
}
