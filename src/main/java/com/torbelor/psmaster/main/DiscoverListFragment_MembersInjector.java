/*
 * Dagger member injector that fills a DiscoverListFragment's presenter, apiService and
 * moneyPackageManager fields from three Providers handed in at construction; create() is the
 * factory entry point, and injectMembers casts its argument and ends in the same assignments as
 * injectFields.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverListFragment_MembersInjector implements MembersInjector {
  private final Provider<DiscoverTemplateContract.Presenter> presenterProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((DiscoverListFragment) instance);
  }

  /**
   * The asserts only reject null providers when the JVM runs with assertions enabled; otherwise a
   * null provider shows up later as a NullPointerException inside injectFields.
   */
  public DiscoverListFragment_MembersInjector(
      Provider<DiscoverTemplateContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert moneyPackageManagerProvider != null;
    this.moneyPackageManagerProvider = moneyPackageManagerProvider;
  }

  public static MembersInjector<DiscoverListFragment> create(
      Provider<DiscoverTemplateContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider) {
    return new DiscoverListFragment_MembersInjector(
        presenterProvider, apiServiceProvider, moneyPackageManagerProvider);
  }

  /**
   * Calls get() on each provider once per injection, so whether two fragments share a presenter
   * depends on how that provider is scoped.
   */
  public void injectFields(DiscoverListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.moneyPackageManager = moneyPackageManagerProvider.get();
  }
}
