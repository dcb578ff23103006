/*
 * Factory that supplies ImagePasteContract.Presenter by collecting nine dependencies from their
 * providers and passing them to ImagePastePicBoardPresenterModule.provideImagePastePresenter.
 * Construction through create or the constructor only stores the module and the providers; no
 * dependency is resolved until get. Each get call asks every provider again, so whether the
 * presenter's dependencies are shared or new depends on how those providers are scoped.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.TextPasteCounterBoard;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.psmaster.smearphoto.ImagePasteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory implements Factory<ImagePasteContract.Presenter> {
  /**
   * Module instance whose provide method performs the construction; this factory never calls the
   * presenter constructor itself.
   */
  private final ImagePastePicBoardPresenterModule module;
  /**
   * The providers below are kept in the same order in which get passes their values to the module.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider;
  private final Provider<TextPasteCounterBoard> boardProvider;
  private final Provider<PastePicFactory> factoryProvider;
  private final Provider<IImagePasteDataSource> dataSourceProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<LocalPasteImageManager> localManagerProvider;
  private final Provider<IImagePasteInitLocation> locationProvider;

  public ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory(ImagePastePicBoardPresenterModule module, Provider<Application> applicationProvider, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<TextPasteCounterBoard> boardProvider, Provider<PastePicFactory> factoryProvider, Provider<IImagePasteDataSource> dataSourceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider, Provider<FileManager> fileManagerProvider, Provider<LocalPasteImageManager> localManagerProvider, Provider<IImagePasteInitLocation> locationProvider) {  
    // Each assert checks one argument only when assertions are enabled; with them off, a null
    // provider is stored and fails with NullPointerException on the first get instead of here.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert observableProvider != null;
    this.observableProvider = observableProvider;
    assert boardProvider != null;
    this.boardProvider = boardProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert localManagerProvider != null;
    this.localManagerProvider = localManagerProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  /**
   * Arguments are evaluated left to right, so the application provider is called first and the
   * location provider last; if any provider throws, the later ones are not called and no presenter
   * is built. A null result from the module raises NullPointerException carrying the message
   * below.
   */
  @Override public ImagePasteContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideImagePastePresenter(applicationProvider.get(), observableProvider.get(), boardProvider.get(), factoryProvider.get(), dataSourceProvider.get(), downloadManagerProvider.get(), fileManagerProvider.get(), localManagerProvider.get(), locationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface so callers
   * depend only on get.
   */
  public static Factory<ImagePasteContract.Presenter> create(ImagePastePicBoardPresenterModule module, Provider<Application> applicationProvider, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<TextPasteCounterBoard> boardProvider, Provider<PastePicFactory> factoryProvider, Provider<IImagePasteDataSource> dataSourceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider, Provider<FileManager> fileManagerProvider, Provider<LocalPasteImageManager> localManagerProvider, Provider<IImagePasteInitLocation> locationProvider) {  
    return new ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory(module, applicationProvider, observableProvider, boardProvider, factoryProvider, dataSourceProvider, downloadManagerProvider, fileManagerProvider, localManagerProvider, locationProvider);
  }
}
