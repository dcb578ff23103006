/*
 * Dagger factory for MosaicModule's presenter binding; each get() pulls a MosaicPresenter from its
 * provider, routes it through provideMosaicPresenter, and rejects a null result with
 * NullPointerException.
 */
package com.torbelor.model.ps.mosaic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MosaicModule_ProvidePresenterFactory implements Factory<MosaicContract.Presenter> {
  private final MosaicModule module;
  private final Provider<MosaicPresenter> presenterProvider;

  public MosaicModule_ProvidePresenterFactory(MosaicModule module, Provider<MosaicPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MosaicContract.Presenter get() {  
    // How many presenters exist depends on the provider passed to create, since this factory asks
    // it again on each get().
    return Preconditions.checkNotNull(module.provideMosaicPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MosaicContract.Presenter> create(MosaicModule module, Provider<MosaicPresenter> presenterProvider) {
    return new MosaicModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
