/*
 * Factory that supplies ImageFilterContract.Presenter by pulling the bitmap observable and
 * ImageFilterImpl from their providers and passing them to the module's provide method. The
 * constructor and the static create method only store the module and providers. The work happens
 * on each get call, which fetches the dependencies and rejects a null result.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.psmaster.smearphoto.ImageFilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory implements Factory<ImageFilterContract.Presenter> {
  private final ImageFilterPicBoardPresenterModule module;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider;
  private final Provider<ImageFilterImpl> implProvider;

  public ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory(ImageFilterPicBoardPresenterModule module, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<ImageFilterImpl> implProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails with NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert observableProvider != null;
    this.observableProvider = observableProvider;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  /**
   * Providers are read left to right, observable first, then filter; a null presenter throws
   * NullPointerException carrying the message below.
   */
  @Override public ImageFilterContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideImageFilterPresenter(observableProvider.get(), implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as Factory so callers see only get.
   */
  public static Factory<ImageFilterContract.Presenter> create(ImageFilterPicBoardPresenterModule module, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<ImageFilterImpl> implProvider) {  
    return new ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory(module, observableProvider, implProvider);
  }
}
