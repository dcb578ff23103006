/*
 * Builds a PasteTemplatePresenter from nine providers, one per constructor argument, and then runs
 * member injection on the new instance. Each get() asks every provider again and returns a new
 * presenter, so whether dependencies are shared depends on each provider's own scoping.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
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

public final class PasteTemplatePresenter_Factory implements Factory<PasteTemplatePresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<PasteTemplatePresenter> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetsProvider;
  private final Provider<IPastePicBoard> boardProvider;
  private final Provider<ITemplateCenterDataSource> dataSourceProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;
  /**
   * Provides the template id passed into the presenter; it is boxed as Long, matching the
   * constructor parameter.
   */
  private final Provider<Long> templateIdProvider;
  private final Provider<IImagePasteInitLocation> initLocationProvider;

  public PasteTemplatePresenter_Factory(
      MembersInjector<PasteTemplatePresenter> membersInjector,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetsProvider,
      Provider<IPastePicBoard> boardProvider,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<Long> templateIdProvider,
      Provider<IImagePasteInitLocation> initLocationProvider) {
    // These asserts check for null only when assertions are enabled; otherwise a null provider
    // fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert targetsProvider != null;
    this.targetsProvider = targetsProvider;
    assert boardProvider != null;
    this.boardProvider = boardProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert pastePicFactoryProvider != null;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
    assert templateIdProvider != null;
    this.templateIdProvider = templateIdProvider;
    assert initLocationProvider != null;
    this.initLocationProvider = initLocationProvider;
  }

  @Override
  public PasteTemplatePresenter get() {
    // MembersInjectors.injectMembers runs the members injector on the new presenter and returns
    // that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PasteTemplatePresenter(
            applicationProvider.get(),
            targetsProvider.get(),
            boardProvider.get(),
            dataSourceProvider.get(),
            downloadManagerProvider.get(),
            fileManagerProvider.get(),
            pastePicFactoryProvider.get(),
            templateIdProvider.get(),
            initLocationProvider.get()));
  }

  /**
   * Static shorthand for the constructor, with the arguments in the same order, returning the
   * instance typed as a Factory.
   */
  public static Factory<PasteTemplatePresenter> create(
      MembersInjector<PasteTemplatePresenter> membersInjector,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetsProvider,
      Provider<IPastePicBoard> boardProvider,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<Long> templateIdProvider,
      Provider<IImagePasteInitLocation> initLocationProvider) {
    return new PasteTemplatePresenter_Factory(membersInjector, applicationProvider, targetsProvider, boardProvider, dataSourceProvider, downloadManagerProvider, fileManagerProvider, pastePicFactoryProvider, templateIdProvider, initLocationProvider);
  }
}
