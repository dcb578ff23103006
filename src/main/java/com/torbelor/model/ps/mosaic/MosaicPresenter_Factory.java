/*
 * Dagger factory that builds MosaicPresenter: get() constructs it from fresh values of the
 * target-observable and bitmap-mosaic providers, then passes it with membersInjector to
 * MembersInjectors.injectMembers and returns the result. Every get() constructs a new presenter;
 * single-instance scoping is declared on MosaicModule's provides method, not here.
 */
package com.torbelor.model.ps.mosaic;

import com.torbelor.model.image.IBitmapMosaic;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class MosaicPresenter_Factory implements Factory<MosaicPresenter> {
  private final MembersInjector<MosaicPresenter> membersInjector;
  private final Provider<Observable<ITarget<BitmapCache>>> observableProvider;
  private final Provider<IBitmapMosaic> bitmapMosaicProvider;

  public MosaicPresenter_Factory(MembersInjector<MosaicPresenter> membersInjector, Provider<Observable<ITarget<BitmapCache>>> observableProvider, Provider<IBitmapMosaic> bitmapMosaicProvider) {  
    // assert checks run only with JVM assertions enabled, so otherwise a null provider fails on
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert observableProvider != null;
    this.observableProvider = observableProvider;
    assert bitmapMosaicProvider != null;
    this.bitmapMosaicProvider = bitmapMosaicProvider;
  }

  @Override
  public MosaicPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new MosaicPresenter(observableProvider.get(), bitmapMosaicProvider.get()));
  }

  public static Factory<MosaicPresenter> create(MembersInjector<MosaicPresenter> membersInjector, Provider<Observable<ITarget<BitmapCache>>> observableProvider, Provider<IBitmapMosaic> bitmapMosaicProvider) {
    return new MosaicPresenter_Factory(membersInjector, observableProvider, bitmapMosaicProvider);
  }
}
