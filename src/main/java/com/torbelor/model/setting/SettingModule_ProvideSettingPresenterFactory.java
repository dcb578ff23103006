/*
 * A factory for the presenter binding. Each get() asks the presenter provider for a
 * SettingPresenter, passes it through SettingModule.provideSettingPresenter, and returns the
 * result typed as the contract interface. Null results are rejected here, so callers never see a
 * null presenter.
 */
package com.torbelor.model.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory implements Factory {
  private final SettingModule module;
  private final Provider<SettingPresenter> presenterProvider;

  @Override
  public Object get() {
    // Delegates to provideSettingPresenter so that the null check applies on every path.
    return provideSettingPresenter();
  }

  public SettingModule_ProvideSettingPresenterFactory(SettingModule module, Provider<SettingPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public SettingContract.Presenter provideSettingPresenter() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.Presenter> create(SettingModule module, Provider<SettingPresenter> presenterProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, presenterProvider);
  }
}
