/*
 * Fills TemplateFragment's five injected fields from Dagger providers. create and the constructor
 * store one provider per field, and each call to injectMembers asks every provider for a value, so
 * apiService, appConfig, keyboardHeightCache, fileManager and nativeAdManager are set together.
 * The fields are package-private, which lets this class, in the same package, assign them
 * directly.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.AppConfig;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateFragment_MembersInjector implements MembersInjector<TemplateFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  public TemplateFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<NativeAdManager> nativeAdManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later when get() is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;  
    assert keyboardHeightCacheProvider != null;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;  
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;  
    assert nativeAdManagerProvider != null;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
  }

  public static MembersInjector<TemplateFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<NativeAdManager> nativeAdManagerProvider) {  
      return new TemplateFragment_MembersInjector(apiServiceProvider, appConfigProvider, keyboardHeightCacheProvider, fileManagerProvider, nativeAdManagerProvider);
  }

  @Override
  public void injectMembers(TemplateFragment instance) {  
    // A null fragment fails here with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls get the same instance depends on each provider's scope, not on this
    // class.
    instance.apiService = apiServiceProvider.get();
    instance.appConfig = appConfigProvider.get();
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.nativeAdManager = nativeAdManagerProvider.get();
  }
}
