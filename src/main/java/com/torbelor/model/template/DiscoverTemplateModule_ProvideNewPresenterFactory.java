/*
 * Supplies the discovery presenter. Each get draws an ApiService, an AppInfo and an ad loader from
 * their providers and hands them to the module, which builds the presenter. Nothing is cached
 * here, so each call builds a new presenter and a new template service.
 */
package com.torbelor.model.template;

import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverTemplateModule_ProvideNewPresenterFactory
    implements Factory<DiscoverTemplateContract.Presenter> {
  private final DiscoverTemplateModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<DiscoverTemplateContract.ILoadNativeAd> adProvider;

  public DiscoverTemplateModule_ProvideNewPresenterFactory(
      DiscoverTemplateModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> adProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert adProvider != null;
    this.adProvider = adProvider;
  }

  @Override
  public DiscoverTemplateContract.Presenter get() {
    // A null from the module throws a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideNewPresenter(
            apiServiceProvider.get(), appInfoProvider.get(), adProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverTemplateContract.Presenter> create(
      DiscoverTemplateModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> adProvider) {
    return new DiscoverTemplateModule_ProvideNewPresenterFactory(
        module, apiServiceProvider, appInfoProvider, adProvider);
  }
}
