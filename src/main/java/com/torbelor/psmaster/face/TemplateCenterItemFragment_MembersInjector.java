/*
 * Fills the two injected fields of TemplateCenterItemFragment, the presenter and the money package
 * manager, from providers kept since construction. Each injectMembers call asks both providers
 * again.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.template.TemplateCenterItemContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateCenterItemFragment_MembersInjector
    implements MembersInjector<TemplateCenterItemFragment> {
  private final Provider<TemplateCenterItemContract.Presenter> presenterProvider;

  private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

  public TemplateCenterItemFragment_MembersInjector(
      Provider<TemplateCenterItemContract.Presenter> presenterProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider) {
    // Asserts run only when the JVM enables them. Otherwise a null provider goes unnoticed until
    // injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert moneyPackageManagerProvider != null;
    this.moneyPackageManagerProvider = moneyPackageManagerProvider;
  }

  public static MembersInjector<TemplateCenterItemFragment> create(
      Provider<TemplateCenterItemContract.Presenter> presenterProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider) {
    return new TemplateCenterItemFragment_MembersInjector(
        presenterProvider, moneyPackageManagerProvider);
}

  @Override
  public void injectMembers(TemplateCenterItemFragment instance) {
    // A null fragment is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then the manager; both fields are overwritten on every call.
    instance.presenter = presenterProvider.get();
    instance.moneyPackageManager = moneyPackageManagerProvider.get();
  }
}
