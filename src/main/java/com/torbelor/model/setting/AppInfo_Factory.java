/*
 * A Dagger factory that builds a new AppInfo on every get() from the Application supplied by its
 * provider. Nothing is cached here, and the static create method is the usual entry point.
 */
package com.torbelor.model.setting;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfo_Factory implements Factory {
  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    // Delegates to newAppInfo, so each call reads the provider again.
    return newAppInfo();
  }


  public AppInfo_Factory(Provider<Application> applicationProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider first fails
    // inside newAppInfo.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public AppInfo newAppInfo() {
    return new AppInfo(applicationProvider.get());
  }

  public static Factory<AppInfo> create(Provider<Application> applicationProvider) {
    return new AppInfo_Factory(applicationProvider);
  }
}
