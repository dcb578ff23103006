/*
 * Fills SplashActivity's loginManager and splashAdManager fields from two providers, asking each
 * provider for a fresh value on every injectMembers call. create is a static shortcut to the
 * constructor.
 */
package com.torbelor.psmaster.splash;

import com.torbelor.model.login.LoginManager;
import com.torbelor.psmaster.ad.SplashAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<SplashAdManager> splashAdManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<SplashAdManager> splashAdManagerProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException when injectMembers calls get.
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert splashAdManagerProvider != null;
    this.splashAdManagerProvider = splashAdManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<SplashAdManager> splashAdManagerProvider) {
    return new SplashActivity_MembersInjector(loginManagerProvider, splashAdManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      // A null target fails at once with an explicit message rather than at the first field
      // assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay non-private and visible from this
    // package.
    instance.loginManager = loginManagerProvider.get();
    instance.splashAdManager = splashAdManagerProvider.get();
  }
}
