/*
 * Supplies the LocalFaceHistoryContract.Presenter binding. Each get() takes a
 * LocalFaceHistoryPresenter from the provider, passes it through the module's providePresenter,
 * and returns the result only if it is non-null.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFaceHistoryPresenterModule_ProvidePresenterFactory
    implements Factory<LocalFaceHistoryContract.Presenter> {
  private final LocalFaceHistoryPresenterModule module;
  private final Provider<LocalFaceHistoryPresenter> presenterProvider;

  /**
   * The asserts reject a null module or provider only when the JVM runs with assertions enabled;
   * otherwise a null shows up later as a NullPointerException inside get().
   */
  public LocalFaceHistoryPresenterModule_ProvidePresenterFactory(
      LocalFaceHistoryPresenterModule module, Provider<LocalFaceHistoryPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocalFaceHistoryContract.Presenter get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message if
    // providePresenter returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the instance typed as a Factory.
   */
  public static Factory<LocalFaceHistoryContract.Presenter> create(
      LocalFaceHistoryPresenterModule module, Provider<LocalFaceHistoryPresenter> presenterProvider) {
    return new LocalFaceHistoryPresenterModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
