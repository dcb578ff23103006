/*
 * Factory for the presenter Observable. Each get takes one value from each of the six providers
 * and passes them to the module's providePresenter. It returns the resulting Observable and
 * refuses a null one.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;
import com.torbelor.model.template.db.TemplateDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class FaceCapturePresenterModule_ProvidePresenterFactory implements Factory<Observable<FaceCapturePresenter>> {
  private final FaceCapturePresenterModule module;
  /**
   * Every provider is queried on each get, so whether a dependency is shared depends on that
   * provider.
   */
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<TemplateDBManager> dbManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ContourClipOpenCV> contourClipperProvider;
  private final Provider<SharedPrefsWrapperFactory> prefsFactoryProvider;
  private final Provider<SmearPhotoFileFilterImpl> filterProvider;

  public FaceCapturePresenterModule_ProvidePresenterFactory(FaceCapturePresenterModule module, Provider<FileManager> fileManagerProvider, Provider<TemplateDBManager> dbManagerProvider, Provider<Application> applicationProvider, Provider<ContourClipOpenCV> contourClipperProvider, Provider<SharedPrefsWrapperFactory> prefsFactoryProvider, Provider<SmearPhotoFileFilterImpl> filterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert module != null;
    this.module = module;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contourClipperProvider != null;
    this.contourClipperProvider = contourClipperProvider;
    assert prefsFactoryProvider != null;
    this.prefsFactoryProvider = prefsFactoryProvider;
    assert filterProvider != null;
    this.filterProvider = filterProvider;
  }

  @Override
  public Observable<FaceCapturePresenter> get() {  
    return providePresenter();
  }
  
  public Observable<FaceCapturePresenter> providePresenter() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(fileManagerProvider.get(), dbManagerProvider.get(), applicationProvider.get(), contourClipperProvider.get(), prefsFactoryProvider.get(), filterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same arguments, in the same order, as the constructor.
   */
  public static Factory<Observable<FaceCapturePresenter>> create(FaceCapturePresenterModule module, Provider<FileManager> fileManagerProvider, Provider<TemplateDBManager> dbManagerProvider, Provider<Application> applicationProvider, Provider<ContourClipOpenCV> contourClipperProvider, Provider<SharedPrefsWrapperFactory> prefsFactoryProvider, Provider<SmearPhotoFileFilterImpl> filterProvider) {  
    return new FaceCapturePresenterModule_ProvidePresenterFactory(module, fileManagerProvider, dbManagerProvider, applicationProvider, contourClipperProvider, prefsFactoryProvider, filterProvider);
  }
}
