/*
 * Dagger factory for MosaicModule's IBitmapMosaic binding: get() takes a BitmapMosaicJava from its
 * provider and passes it through provideBitmapMosaic, throwing NullPointerException with the given
 * message if that returns null.
 */
package com.torbelor.model.ps.mosaic;

import com.torbelor.model.image.BitmapMosaicJava;
import com.torbelor.model.image.IBitmapMosaic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MosaicModule_ProvideBitmapMosaicFactory implements Factory<IBitmapMosaic> {
  private final MosaicModule module;
  private final Provider<BitmapMosaicJava> presenterProvider;

  public MosaicModule_ProvideBitmapMosaicFactory(MosaicModule module, Provider<BitmapMosaicJava> presenterProvider) {  
    // assert checks these only when JVM assertions are enabled; otherwise a null argument is
    // stored and only surfaces on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IBitmapMosaic get() {  
    return Preconditions.checkNotNull(module.provideBitmapMosaic(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBitmapMosaic> create(MosaicModule module, Provider<BitmapMosaicJava> presenterProvider) {
    return new MosaicModule_ProvideBitmapMosaicFactory(module, presenterProvider);
  }
}
