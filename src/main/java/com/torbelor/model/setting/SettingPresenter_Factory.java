package com.torbelor.model.setting;

import android.app.Application;

import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory that creates a new SettingPresenter on every get(). It reads the Application
 * and ApiService from their providers at that moment. No instance is kept here; reuse within a
 * scope depends on the SettingModule binding.
 */
public final class SettingPresenter_Factory implements Factory {
  private final Provider<Application> applicationProvider;
  private final Provider<ApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Each call builds a separate presenter with its own view and subscription state.
    return newSettingPresenter();
  }


  public SettingPresenter_Factory(Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
    // Both asserts are active only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public SettingPresenter newSettingPresenter() {
    return new SettingPresenter(applicationProvider.get(), apiServiceProvider.get());
  }

  public static Factory<SettingPresenter> create(Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
    return new SettingPresenter_Factory(applicationProvider, apiServiceProvider);
  }
}
