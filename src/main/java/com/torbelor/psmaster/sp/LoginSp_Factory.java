/*
 * Builds LoginSp for Dagger by asking the provider for an Application on every get call. Each call
 * therefore creates a new LoginSp, and any sharing of instances has to come from scoping outside
 * this class.
 */
package com.torbelor.psmaster.sp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSp_Factory implements Factory<LoginSp> {
  private final Provider<Application> applicationProvider;

  public LoginSp_Factory(Provider<Application> applicationProvider) {
    // The check runs only when JVM assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginSp get() {
    return new LoginSp(applicationProvider.get());
  }

  public static Factory<LoginSp> create(Provider<Application> applicationProvider) {
    return new LoginSp_Factory(applicationProvider);
  }
}
