/*
 * Dagger factory that builds the IImagePasteDataSource by handing the module four dependencies
 * read from their providers: the Application, the ApiService, the LocalPasteImageManager and the
 * SharedPrefsWrapperFactory. The providers are stored once at construction and queried anew on
 * every get call. Whether get returns a shared instance therefore depends on those providers and
 * the module, not on this class.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagePasteDataSourceModule_ProvidePasteDataSourceFactory implements Factory<IImagePasteDataSource> {
  private final ImagePasteDataSourceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Source of the LocalPasteImageManager that is handed to the module as its third argument.
   */
  private final Provider<LocalPasteImageManager> localPasteImageManagerProvider;

  /**
   * Source of the factory the module receives for creating SharedPrefsWrapper instances.
   */
  private final Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  public ImagePasteDataSourceModule_ProvidePasteDataSourceFactory(ImagePasteDataSourceModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<LocalPasteImageManager> localPasteImageManagerProvider, Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert localPasteImageManagerProvider != null;
    this.localPasteImageManagerProvider = localPasteImageManagerProvider;
    assert sharedPrefsWrapperFactoryProvider != null;
    this.sharedPrefsWrapperFactoryProvider = sharedPrefsWrapperFactoryProvider;
  }

  @Override
  public IImagePasteDataSource get() {  
    // Providers are read left to right in argument order, each once per call. A null from
    // providePasteDataSource throws with the quoted message rather than being returned.
    return Preconditions.checkNotNull(
        module.providePasteDataSource(applicationProvider.get(), apiServiceProvider.get(), localPasteImageManagerProvider.get(), sharedPrefsWrapperFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IImagePasteDataSource> create(ImagePasteDataSourceModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<LocalPasteImageManager> localPasteImageManagerProvider, Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {  
    return new ImagePasteDataSourceModule_ProvidePasteDataSourceFactory(module, applicationProvider, apiServiceProvider, localPasteImageManagerProvider, sharedPrefsWrapperFactoryProvider);
  }
}
