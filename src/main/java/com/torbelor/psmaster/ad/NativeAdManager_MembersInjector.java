/*
 * Fills NativeAdManager's application field from a provider; NativeAdManager_Factory calls this
 * right after construction.
 */
package com.torbelor.psmaster.ad;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeAdManager_MembersInjector implements MembersInjector<NativeAdManager> {
  private final Provider<Application> applicationProvider;

  public NativeAdManager_MembersInjector(Provider<Application> applicationProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, on
    // the first injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NativeAdManager> create(Provider<Application> applicationProvider) {
    return new NativeAdManager_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(NativeAdManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so its own scoping decides whether managers share
    // one Application.
    instance.application = applicationProvider.get();
  }
}
