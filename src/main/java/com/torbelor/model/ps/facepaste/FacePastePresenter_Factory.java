/*
 * Builds FacePastePresenter instances for Dagger from twelve providers, one per constructor
 * argument, plus a members injector. The constructor and the static create only store the
 * providers without calling them. All the work happens in get, which asks every provider for a
 * value at that moment. Whether the board, services and target stream are shared or new for each
 * presenter therefore depends on those providers, not on this factory.
 */
package com.torbelor.model.ps.facepaste;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

/**
 * Dagger factory for FacePastePresenter. Each get builds a new presenter from the current value of
 * every provider, then passes it with membersInjector to MembersInjectors.injectMembers.
 */
public final class FacePastePresenter_Factory implements Factory<FacePastePresenter> {
  /**
   * Used to inject members into each new presenter after it is constructed; it is the only field
   * that is not a provider.
   */
  private final MembersInjector<FacePastePresenter> membersInjector;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the stream of targets the presenter edits. get passes the Observable itself, so
   * nothing is subscribed here.
   */
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>>
      targetObservableProvider;
  private final Provider<IPastePicBoard> pastePicBoardProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<IFacePasteService> facePasteServiceProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<SharedPrefsWrapperFactory> prefsFactoryProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<IBitmapBlur> bitmapBlurProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;
  private final Provider<IImagePasteInitLocation> initLocationProvider;
  private final Provider<IRecentFacePaste> recentFacePasteProvider;

  public FacePastePresenter_Factory(
      MembersInjector<FacePastePresenter> membersInjector,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<IFacePasteService> facePasteServiceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<SharedPrefsWrapperFactory> prefsFactoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<IBitmapBlur> bitmapBlurProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<IImagePasteInitLocation> initLocationProvider,
      Provider<IRecentFacePaste> recentFacePasteProvider) {
    // Each assert runs only when JVM assertions are enabled. Without them a null argument is
    // stored and fails only when get calls it, with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert targetObservableProvider != null;
    this.targetObservableProvider = targetObservableProvider;
    assert pastePicBoardProvider != null;
    this.pastePicBoardProvider = pastePicBoardProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert facePasteServiceProvider != null;
    this.facePasteServiceProvider = facePasteServiceProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert prefsFactoryProvider != null;
    this.prefsFactoryProvider = prefsFactoryProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert bitmapBlurProvider != null;
    this.bitmapBlurProvider = bitmapBlurProvider;
    assert pastePicFactoryProvider != null;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
    assert initLocationProvider != null;
    this.initLocationProvider = initLocationProvider;
    assert recentFacePasteProvider != null;
    this.recentFacePasteProvider = recentFacePasteProvider;
  }

  /**
   * Providers are called in the order of FacePastePresenter's constructor parameters, and their
   * values are passed by position, so this order must match that constructor. A provider that
   * throws stops construction before member injection. MembersInjectors.injectMembers returns the
   * same presenter it was given.
   */
  @Override
  public FacePastePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FacePastePresenter(
            applicationProvider.get(),
            targetObservableProvider.get(),
            pastePicBoardProvider.get(),
            apiServiceProvider.get(),
            facePasteServiceProvider.get(),
            downloadManagerProvider.get(),
            prefsFactoryProvider.get(),
            fileManagerProvider.get(),
            bitmapBlurProvider.get(),
            pastePicFactoryProvider.get(),
            initLocationProvider.get(),
            recentFacePasteProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor and
   * returns the Factory interface type.
   */
  public static Factory<FacePastePresenter> create(
      MembersInjector<FacePastePresenter> membersInjector,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<IFacePasteService> facePasteServiceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<SharedPrefsWrapperFactory> prefsFactoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<IBitmapBlur> bitmapBlurProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<IImagePasteInitLocation> initLocationProvider,
      Provider<IRecentFacePaste> recentFacePasteProvider) {
    return new FacePastePresenter_Factory(
        membersInjector,
        applicationProvider,
        targetObservableProvider,
        pastePicBoardProvider,
        apiServiceProvider,
        facePasteServiceProvider,
        downloadManagerProvider,
        prefsFactoryProvider,
        fileManagerProvider,
        bitmapBlurProvider,
        pastePicFactoryProvider,
        initLocationProvider,
        recentFacePasteProvider);
  }
}
