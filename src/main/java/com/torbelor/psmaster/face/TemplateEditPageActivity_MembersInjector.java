/*
 * Fills the injected fields of TemplateEditPageActivity. The injector keeps one Provider for each
 * of the five fields; injectMembers asks every provider for a value and writes it straight into
 * the matching package-visible field. The static create method is a shortcut for the constructor.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.TemplateEditPageContract;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.psmaster.ad.InterstitialAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateEditPageActivity_MembersInjector implements MembersInjector<TemplateEditPageActivity> {
  private final Provider<TemplateEditPageContract.Presenter> presenterProvider;
  private final Provider<TemplateDBManager> dbManagerProvider;
  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<InterstitialAdManager> adManagerProvider;

  public TemplateEditPageActivity_MembersInjector(
        Provider<TemplateEditPageContract.Presenter> presenterProvider,
        Provider<TemplateDBManager> dbManagerProvider,
        Provider<KeyboardHeightCache> keyboardHeightCacheProvider,
        Provider<ApiService> apiServiceProvider,
        Provider<InterstitialAdManager> adManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
    assert keyboardHeightCacheProvider != null;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<TemplateEditPageActivity> create(Provider<TemplateEditPageContract.Presenter> presenterProvider, Provider<TemplateDBManager> dbManagerProvider, Provider<KeyboardHeightCache> keyboardHeightCacheProvider, Provider<ApiService> apiServiceProvider, Provider<InterstitialAdManager> adManagerProvider) {
      return new TemplateEditPageActivity_MembersInjector(presenterProvider, dbManagerProvider, keyboardHeightCacheProvider, apiServiceProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(TemplateEditPageActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so injecting twice asks each provider again; whether
    // that yields new objects depends on the provider.
    instance.presenter = presenterProvider.get();
    instance.templateDBManager = dbManagerProvider.get();
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.interstitialAdManager = adManagerProvider.get();
  }
}
