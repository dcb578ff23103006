/*
 * Lets Dagger obtain the FaceMorphContract.Presenter by fetching a FaceMorphPresenter from its
 * provider and passing it through FaceMorphModule.providePresenter on each get call.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.ps.facemorph.FaceMorphContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceMorphModule_ProvidePresenterFactory
    implements Factory<FaceMorphContract.Presenter> {
  private final FaceMorphModule module;

  private final Provider<FaceMorphPresenter> presenterProvider;

  public FaceMorphModule_ProvidePresenterFactory(
      FaceMorphModule module, Provider<FaceMorphPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FaceMorphContract.Presenter get() {
    // A null result throws NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceMorphContract.Presenter> create(
      FaceMorphModule module, Provider<FaceMorphPresenter> presenterProvider) {
    // Equivalent to the constructor, typed as the Factory interface.
    return new FaceMorphModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
