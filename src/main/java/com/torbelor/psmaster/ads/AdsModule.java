/*
 * Binds the native ad loader interface to NativeAdManager, so code that asks for ILoadNativeAd
 * receives that class.
 */
package com.torbelor.psmaster.ads;

import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.Provides;

@dagger.Module
public class AdsModule {
    @Provides
    DiscoverTemplateContract.ILoadNativeAd provideLoadNativeAd(NativeAdManager nativeAdManager) {
        return nativeAdManager;
    }
}
