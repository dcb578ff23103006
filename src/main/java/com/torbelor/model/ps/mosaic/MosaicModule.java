/*
 * Dagger module binding the mosaic presenter and bitmap mosaic interfaces to MosaicPresenter and
 * BitmapMosaicJava, each as one instance per SubActivityScope.
 */
package com.torbelor.model.ps.mosaic;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.image.BitmapMosaicJava;
import com.torbelor.model.image.IBitmapMosaic;

import dagger.Module;
import dagger.Provides;

@Module
public class MosaicModule {
    @SubActivityScope
    @Provides
    public MosaicContract.Presenter provideMosaicPresenter(MosaicPresenter presenter) {
        return presenter;
    }

    @SubActivityScope
    @Provides
    public IBitmapMosaic provideBitmapMosaic(BitmapMosaicJava presenter) {
        return presenter;
    }
}
