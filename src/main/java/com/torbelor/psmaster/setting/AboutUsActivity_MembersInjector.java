/*
 * Dagger members injector that fills AboutUsActivity's appInfo field from a provider. create wraps
 * a provider in a new injector. injectMembers rejects a null instance, then asks the provider for
 * a value on each call.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.setting.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector
    implements MembersInjector<AboutUsActivity> {
  private final Provider<AppInfo> appInfoProvider;

  public AboutUsActivity_MembersInjector(Provider<AppInfo> appInfoProvider) {
    // This check only runs when JVM assertions are enabled.
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<AppInfo> appInfoProvider) {
      return new AboutUsActivity_MembersInjector(appInfoProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared AppInfo depends on how the provider is scoped.
    instance.appInfo = appInfoProvider.get();
  }
}
