/*
 * Dagger member injector that sets RewardActivity's presenter from a Provider each time
 * injectMembers runs.
 */
package com.torbelor.psmaster.payment;

import com.torbelor.model.payment.RewardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<RewardContract.Presenter> presenterProvider;

  public RewardActivity_MembersInjector(
      Provider<RewardContract.Presenter> presenterProvider) {
    // The assert is checked only when JVM assertions are enabled. Otherwise a null provider shows
    // up as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardActivity> create(Provider<RewardContract.Presenter> presenterProvider) {
    return new RewardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's scope decides whether each call returns a new presenter or a shared one.
    instance.presenter = presenterProvider.get();
  }
}
