/*
 * Supplies the FacePasteContract.Presenter to Dagger. Each get() takes a FacePastePresenter from
 * presenterProvider and passes it to FacePasteModule.providePresenter. A null result is rejected
 * with a NullPointerException carrying the given message.
 */
package com.torbelor.model.ps.facepaste;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvidePresenterFactory implements Factory<FacePasteContract.Presenter> {
  private FacePasteModule module;

  private Provider<FacePastePresenter> presenterProvider;

  public FacePasteModule_ProvidePresenterFactory(
      FacePasteModule module, Provider<FacePastePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static FacePasteModule_ProvidePresenterFactory create(
      FacePasteModule module, Provider<FacePastePresenter> presenterProvider) {
    return new FacePasteModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Whether each call returns a fresh or a shared presenter depends on presenterProvider, not on
   * this factory.
   */
  @Override
  public FacePasteContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
