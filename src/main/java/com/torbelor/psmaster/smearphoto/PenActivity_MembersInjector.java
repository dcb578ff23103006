/*
 * Fills a PenActivity's presenter field from a Provider. The provider is held from construction,
 * and each injectMembers call asks it for one presenter. A null activity fails before the provider
 * is used.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.pen.PenContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PenActivity_MembersInjector implements MembersInjector<PenActivity> {
  private final Provider<PenContract.Presenter> presenterProvider;

  public PenActivity_MembersInjector(Provider<PenContract.Presenter> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails later in injectActivity.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PenActivity> create(Provider<PenContract.Presenter> presenterProvider) {
      return new PenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PenActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
