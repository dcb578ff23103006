/*
 * Creates ImageFilterImpl instances for Dagger by pulling an Application, a BitmapFilter and a
 * FileManager from three providers and passing them to the constructor. The providers are asked
 * again on every get call. So each call yields a new ImageFilterImpl with its own empty cover
 * cache.
 */
package com.torbelor.model.ps.imagefilter;

import android.app.Application;

import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFilterImpl_Factory implements Factory<ImageFilterImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<BitmapFilter> bitmapFilterProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ImageFilterImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<BitmapFilter> bitmapFilterProvider,
      Provider<FileManager> fileManagerProvider) {
    // These null checks apply only when Java assertions are enabled; otherwise a null provider
    // fails at get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert bitmapFilterProvider != null;
    this.bitmapFilterProvider = bitmapFilterProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ImageFilterImpl get() {
    return new ImageFilterImpl(
        applicationProvider.get(), bitmapFilterProvider.get(), fileManagerProvider.get());
  }

  public static Factory<ImageFilterImpl> create(
      Provider<Application> applicationProvider,
      Provider<BitmapFilter> bitmapFilterProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ImageFilterImpl_Factory(applicationProvider, bitmapFilterProvider, fileManagerProvider);
  }
}
