/*
 * Supplies the crop presenter observable by reading the image file, file manager and smear filter
 * from their providers and passing them to the module. Providers are read on every get, so each
 * call builds a new observable; no presenter is made until someone subscribes.
 */
package com.torbelor.model.image;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import rx.Observable;

public final class ImageCropModule_ProvidePresenterFactory implements Factory<Observable<ImageCropPresenter>> {
  private final ImageCropModule module;
  private final Provider<File> fileProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<SmearPhotoFileFilterImpl> filterProvider;

  public ImageCropModule_ProvidePresenterFactory(ImageCropModule module, Provider<File> fileProvider, Provider<FileManager> fileManagerProvider, Provider<SmearPhotoFileFilterImpl> filterProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert filterProvider != null;
    this.filterProvider = filterProvider;
  }

  @Override
  public Observable<ImageCropPresenter> get() {  
    // Only the returned observable is checked for null; the presenter it later emits is not.
    return Preconditions.checkNotNull(
        module.providePresenter(fileProvider.get(), fileManagerProvider.get(), filterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module and providers without reading any of them yet.
   */
  public static Factory<Observable<ImageCropPresenter>> create(ImageCropModule module, Provider<File> fileProvider, Provider<FileManager> fileManagerProvider, Provider<SmearPhotoFileFilterImpl> filterProvider) {  
    return new ImageCropModule_ProvidePresenterFactory(module, fileProvider, fileManagerProvider, filterProvider);
  }
}
