/*
 * Dagger members injector that sets ImageCropActivity's presenterObservable from its provider on
 * every injectMembers call; a null activity raises NullPointerException. The field is only stored
 * here, and the activity subscribes to it later in onViewsReady.
 */
package com.torbelor.psmaster.image;

import com.torbelor.model.image.ImageCropPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class ImageCropActivity_MembersInjector implements MembersInjector<ImageCropActivity> {
  private final Provider<Observable<ImageCropPresenter>> presenterObservableProvider;

  public ImageCropActivity_MembersInjector(Provider<Observable<ImageCropPresenter>> presenterObservableProvider) {  
    assert presenterObservableProvider != null;
    this.presenterObservableProvider = presenterObservableProvider;
  }

  public static MembersInjector<ImageCropActivity> create(Provider<Observable<ImageCropPresenter>> presenterObservableProvider) {  
    return new ImageCropActivity_MembersInjector(presenterObservableProvider);
  }

  @Override
  public void injectMembers(ImageCropActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterObservable = presenterObservableProvider.get();
  }
}
