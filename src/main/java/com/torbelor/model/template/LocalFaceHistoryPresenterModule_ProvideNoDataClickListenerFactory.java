/*
 * Supplies the INoDataViewOnClickListener binding. It asks the presenter provider for a presenter
 * and passes it through the module's provider method. A null from that method becomes an exception
 * with a fixed message instead of being returned. Whether the listener is the same object as the
 * presenter bound elsewhere depends on the provider passed in.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory
    implements Factory<INoDataViewOnClickListener> {
  private final LocalFaceHistoryPresenterModule module;
  private final Provider<LocalFaceHistoryPresenter> presenterProvider;

  public LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory(
      LocalFaceHistoryPresenterModule module, Provider<LocalFaceHistoryPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public INoDataViewOnClickListener get() {
    // The presenter provider is asked on every get(), so scoping of the result follows that
    // provider.
    return Preconditions.checkNotNull(
        module.provideNoDataClickListener(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INoDataViewOnClickListener> create(
      LocalFaceHistoryPresenterModule module, Provider<LocalFaceHistoryPresenter> presenterProvider) {
    return new LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory(module, presenterProvider);
  }
}
