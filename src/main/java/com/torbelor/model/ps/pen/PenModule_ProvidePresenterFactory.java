/*
 * Dagger factory that gets a PenPresenter from its provider and passes it through
 * PenModule.providePresenter on each get(). Any scoping is applied outside this class, so every
 * call here asks the provider again.
 */
package com.torbelor.model.ps.pen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenModule_ProvidePresenterFactory implements Factory<PenContract.Presenter> {
  private final PenModule module;
  private final Provider<PenPresenter> presenterProvider;

  @Override
  public PenContract.Presenter get() {
    return providePresenter();
  }

  public PenModule_ProvidePresenterFactory(PenModule module, Provider<PenPresenter> presenterProvider) {  
      // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
      // stored unchecked.
      assert module != null;
    this.module = module;  
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public PenContract.Presenter providePresenter() {
    // A null result from the module method becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(
          module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PenContract.Presenter> create(PenModule module,
      Provider<PenPresenter> presenterProvider) {
    return new PenModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
