/*
 * Dagger members injector that sets the presenter field of FaceMorphSecondActivity from a
 * provider, asking the provider again on each injection.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.ps.facemorph.FaceMorphContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceMorphSecondActivity_MembersInjector implements MembersInjector<FaceMorphSecondActivity> {
  private final Provider<FaceMorphContract.Presenter> presenterProvider;

  public FaceMorphSecondActivity_MembersInjector(Provider<FaceMorphContract.Presenter> presenterProvider) {
    // Only checked when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceMorphSecondActivity> create(Provider<FaceMorphContract.Presenter> presenterProvider) {
      return new FaceMorphSecondActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceMorphSecondActivity instance) {
    // A null activity is rejected up front instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
