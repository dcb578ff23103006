/*
 * Supplies the add-text presenter as its contract interface. Each get pulls an AddTextPresenter
 * from the given provider and passes it through the module's providePresenter binding.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddTextPresenterModule_ProvidePresenterFactory
    implements Factory<AddTextContract.Presenter> {
  private final AddTextPresenterModule module;
  private final Provider<AddTextPresenter> presenterProvider;

  public AddTextPresenterModule_ProvidePresenterFactory(
      AddTextPresenterModule module, Provider<AddTextPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddTextContract.Presenter get() {
    // Whether the presenter is new or reused depends on presenterProvider. A null result fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddTextContract.Presenter> create(
      AddTextPresenterModule module, Provider<AddTextPresenter> presenterProvider) {
    return new AddTextPresenterModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
