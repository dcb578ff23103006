/*
 * Supplies the TemplateCenterItemContract.Presenter binding. Each get() takes a
 * TemplateCenterItemPresenter from the provider and passes it through the module's
 * providePresenter. It returns the result only if it is non-null.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateCenterItemModule_ProvidePresenterFactory
    implements Factory<TemplateCenterItemContract.Presenter> {
  private final TemplateCenterItemModule module;
  private final Provider<TemplateCenterItemPresenter> presenterProvider;

  public TemplateCenterItemModule_ProvidePresenterFactory(
      TemplateCenterItemModule module, Provider<TemplateCenterItemPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplateCenterItemContract.Presenter get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message if
    // providePresenter returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateCenterItemContract.Presenter> create(
      TemplateCenterItemModule module, Provider<TemplateCenterItemPresenter> presenterProvider) {
    return new TemplateCenterItemModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
