/*
 * Dagger members injector for MosaicActivity. It holds a presenter provider and, for each
 * injection, assigns provider.get() to the activity's package-visible presenter field.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.mosaic.MosaicContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MosaicActivity_MembersInjector implements MembersInjector<MosaicActivity> {
  private final Provider<MosaicContract.Presenter> presenterProvider;

  public MosaicActivity_MembersInjector(Provider<MosaicContract.Presenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MosaicActivity> create(Provider<MosaicContract.Presenter> presenterProvider) {
      return new MosaicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MosaicActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MosaicActivity instance) {
    // A null target throws NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
