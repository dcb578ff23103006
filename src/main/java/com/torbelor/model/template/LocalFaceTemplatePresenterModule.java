/*
 * Dagger module for the local face template screen. It carries the image file given at
 * construction into the presenter it builds and supplies an item filter. Both bindings are
 * activity scoped, so one instance of each is shared within that scope.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;

import dagger.Module;
import dagger.Provides;

import java.io.File;

@Module
public class LocalFaceTemplatePresenterModule {
    private final File imageFile;

    public LocalFaceTemplatePresenterModule(File imageFile) {
        this.imageFile = imageFile;
    }

    @ActivityScope
    @Provides
    LocalFaceTemplateContract.Presenter providePresenter(Application application,
            ITemplateLocalGenerator generator,
            ApiService apiService, IJalvitiaDownloadManager downloadManager, FileManager fileManager) {
        // The source image comes from the module's field rather than from the graph, so each
        // module instance fixes the image for its presenter.
        return new LocalFaceTemplatePresenter(application, imageFile, generator, apiService,
                downloadManager, fileManager);
    }

    @ActivityScope
    @Provides
    TemplateFrameProcessor.ItemProcessFilter provideItemProcessFilter() {
        return new TemplateFrameProcessor.ItemProcessFilter() {
            @Override
            public boolean accept(int type) {
                // every item except the text (type 1) is processed
                return type != 1;
            }
        };
    }
}
