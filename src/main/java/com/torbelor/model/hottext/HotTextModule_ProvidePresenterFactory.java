/*
 * Supplies the hot text presenter interface by passing a presenter from its provider through the
 * module's binding method.
 */
package com.torbelor.model.hottext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotTextModule_ProvidePresenterFactory implements Factory<HotTextContract.Presenter> {
  private final HotTextModule module;
  private final Provider<HotTextPresenter> presenterProvider;

  public HotTextModule_ProvidePresenterFactory(HotTextModule module, Provider<HotTextPresenter> presenterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument passes
    // through.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HotTextContract.Presenter get() {  
    // Each call asks the provider again, and a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotTextContract.Presenter> create(HotTextModule module, Provider<HotTextPresenter> presenterProvider) {  
    return new HotTextModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
