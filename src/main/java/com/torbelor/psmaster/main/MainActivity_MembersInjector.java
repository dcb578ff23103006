/*
 * Fills MainActivity's three injected fields from Dagger providers. The constructor, or create,
 * stores one provider per dependency, and injectMembers copies one value from each provider into
 * the activity.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.db.TemplateDBManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<TemplateDBManager> templateDBManagerProvider;

  private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

  private final Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider;

  public MainActivity_MembersInjector(
      Provider<TemplateDBManager> templateDBManagerProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at injectMembers.
    assert templateDBManagerProvider != null;
    this.templateDBManagerProvider = templateDBManagerProvider;
    assert moneyPackageManagerProvider != null;
    this.moneyPackageManagerProvider = moneyPackageManagerProvider;
    assert loadNativeAdProvider != null;
    this.loadNativeAdProvider = loadNativeAdProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new instance
    // depends on that provider's scope.
    instance.templateDBManager = templateDBManagerProvider.get();
    instance.moneyPackageManager = moneyPackageManagerProvider.get();
    instance.loadNativeAd = loadNativeAdProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      Provider<TemplateDBManager> templateDBManagerProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider) {
    return new MainActivity_MembersInjector(
        templateDBManagerProvider, moneyPackageManagerProvider, loadNativeAdProvider);
  }
}
