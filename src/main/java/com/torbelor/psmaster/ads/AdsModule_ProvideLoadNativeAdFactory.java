/*
 * Supplies ILoadNativeAd by getting a NativeAdManager from its provider and passing it through the
 * module's provides method.
 */
package com.torbelor.psmaster.ads;

import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideLoadNativeAdFactory implements Factory<DiscoverTemplateContract.ILoadNativeAd> {
  private final AdsModule module;
  private final Provider<NativeAdManager> provider;

  public AdsModule_ProvideLoadNativeAdFactory(AdsModule module, Provider<NativeAdManager> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DiscoverTemplateContract.ILoadNativeAd get() {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    // A NativeAdManager is requested on every get, so instances are new each time unless the
    // provider caches them.
    return Preconditions.checkNotNull(module.provideLoadNativeAd(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverTemplateContract.ILoadNativeAd> create(AdsModule module,
      Provider<NativeAdManager> provider) {
    return new AdsModule_ProvideLoadNativeAdFactory(module, provider);
  }
}
