/*
 * Dagger module that builds the image-filter presenter from a decoded-bitmap observable and an
 * ImageFilterImpl, under SubActivityScope.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.psmaster.smearphoto.ImageFilterContract;
import com.torbelor.psmaster.smearphoto.ImageFilterPresenter;

import dagger.Provides;

import rx.Observable;

@dagger.Module
public class ImageFilterPicBoardPresenterModule {

  @Provides
  @SubActivityScope
  ImageFilterContract.Presenter provideImageFilterPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> decodeBitmapObservable,
      ImageFilterImpl imageFilter) {
    // Both injected values go straight to the constructor, and the module holds no state of its
    // own.
    return new ImageFilterPresenter(decodeBitmapObservable, imageFilter);
  }
}
