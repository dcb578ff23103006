/*
 * Dagger factory that supplies a LocalPasteImageDBHelper by passing the Application from its
 * provider to the module's provideLocalPasteImageDBHelper method. The module and the provider are
 * fixed at construction, and create is a static shortcut for the constructor.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory implements Factory<LocalPasteImageDBHelper> {
  private final ImagePasteDataSourceModule module;

  private final Provider<Application> applicationProvider;

  public ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory(ImagePasteDataSourceModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalPasteImageDBHelper get() {  
    // The Application is read from the provider again on every get call. A null result from the
    // module fails here with the quoted message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideLocalPasteImageDBHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalPasteImageDBHelper> create(ImagePasteDataSourceModule module, Provider<Application> applicationProvider) {  
    return new ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory(module, applicationProvider);
  }
}
