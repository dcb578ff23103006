/*
 * Dagger module that provides the paste data source and a local paste image database helper, each
 * once per SubActivityScope component.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.network.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class ImagePasteDataSourceModule {

    @SubActivityScope
    @Provides
    IImagePasteDataSource providePasteDataSource(Application application,
                                                      ApiService apiService,
                                                      LocalPasteImageManager localPasteImageManager,
                                                      SharedPrefsWrapperFactory sharedPrefsWrapperFactory) {
        // The cache wraps the API service and the prefs factory, and the returned delegate
        // combines it with the application and the local image manager. Callers see only
        // IImagePasteDataSource.
        LocalPasteDataSourceCache cache = new LocalPasteDataSourceCache(apiService, sharedPrefsWrapperFactory);
        return new LocalImagePasteDataSourceDelegate(cache, application, localPasteImageManager);
    }

    @SubActivityScope
    @Provides
    LocalPasteImageDBHelper provideLocalPasteImageDBHelper(Application application) {
        return new LocalPasteImageDBHelper(application);
    }
}
