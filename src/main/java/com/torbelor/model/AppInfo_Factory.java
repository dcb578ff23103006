package com.torbelor.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppInfo on each get, passing in the Application the provider
 * returns at that moment.
 */
public final class AppInfo_Factory implements Factory<AppInfo> {
  private final Provider<Application> applicationProvider;

  public AppInfo_Factory(Provider<Application> applicationProvider) {
    // This check runs only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails at the first newInstance call.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInfo get() {
    return newInstance();
  }

  public AppInfo newInstance() {
    return new AppInfo(applicationProvider.get());
  }

  public static Factory<AppInfo> create(Provider<Application> applicationProvider) {
    return new AppInfo_Factory(applicationProvider);
  }
}
