/*
 * Dagger members injector for ImageEditActivity. It keeps one presenter provider and, on each
 * injection, writes a new provider.get() result into the activity's package-visible presenter
 * field.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.imageedit.ImageEditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageEditActivity_MembersInjector implements MembersInjector<ImageEditActivity> {
  private final Provider<ImageEditContract.Presenter> presenterProvider;

  public ImageEditActivity_MembersInjector(Provider<ImageEditContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageEditActivity> create(Provider<ImageEditContract.Presenter> presenterProvider) {
      return new ImageEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageEditActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ImageEditActivity instance) {
    // A null target throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
