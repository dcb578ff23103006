/*
 * Dagger members injector that fills SettingActivity's presenter and loginManager fields from two
 * providers. create wraps both providers in a new injector. The constructor asserts each provider
 * is non-null, which is checked only when assertions are enabled. injectMembers rejects a null
 * instance, then asks each provider for one value per call.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.login.LoginManager;
import com.torbelor.model.setting.SettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<SettingContract.Presenter> presenterProvider;
  private final Provider<LoginManager> loginManagerProvider;

  public SettingActivity_MembersInjector(Provider<SettingContract.Presenter> presenterProvider, Provider<LoginManager> loginManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingContract.Presenter> presenterProvider, Provider<LoginManager> loginManagerProvider) {
      return new SettingActivity_MembersInjector(presenterProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the login manager, and each call to injectMembers fetches
    // both again from their providers.
    instance.presenter = presenterProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }
}
