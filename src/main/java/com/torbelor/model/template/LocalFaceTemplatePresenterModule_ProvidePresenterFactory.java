/*
 * Dagger factory for the local face template presenter. get() pulls the application, generator,
 * API service, download manager and file manager from their providers, in that order, and hands
 * them to the module's providePresenter. If the module returns null, get() throws a
 * NullPointerException with the fixed message. The factory caches nothing and builds a new
 * presenter on every call, so any reuse across calls has to come from a wrapper outside this
 * class.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFaceTemplatePresenterModule_ProvidePresenterFactory
    implements Factory<LocalFaceTemplateContract.Presenter> {
  private final LocalFaceTemplatePresenterModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ITemplateLocalGenerator> generatorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<FileManager> fileManagerProvider;

  public LocalFaceTemplatePresenterModule_ProvidePresenterFactory(
      LocalFaceTemplatePresenterModule module,
      Provider<Application> applicationProvider,
      Provider<ITemplateLocalGenerator> generatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {  
    // Each assert guards one argument and only runs when assertions are enabled; with them off, a
    // null argument fails on the first get() instead.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert generatorProvider != null;
    this.generatorProvider = generatorProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public LocalFaceTemplateContract.Presenter get() {  
    // All five providers are asked again on every call, so the presenter gets whatever each
    // provider returns at that moment.
    return Preconditions.checkNotNull(
        module.providePresenter(
            applicationProvider.get(),
            generatorProvider.get(),
            apiServiceProvider.get(),
            downloadManagerProvider.get(),
            fileManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component that only forwards its arguments to the constructor.
   */
  public static Factory<LocalFaceTemplateContract.Presenter> create(
      LocalFaceTemplatePresenterModule module,
      Provider<Application> applicationProvider,
      Provider<ITemplateLocalGenerator> generatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {  
    return new LocalFaceTemplatePresenterModule_ProvidePresenterFactory(
        module,
        applicationProvider,
        generatorProvider,
        apiServiceProvider,
        downloadManagerProvider,
        fileManagerProvider);
  }
}
