/*
 * Provides the crop target file and a deferred source of crop presenters for one activity scope.
 * Each subscription to the presenter observable creates a new cached JPEG, applies the smear photo
 * filter from the input image into it, and emits a presenter over that filtered copy. Nothing runs
 * when the observable is provided.
 */
package com.torbelor.model.image;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import rx.Observable;
import rx.functions.Func0;

@Module
public class ImageCropModule {
    /**
     * The file handed in by whoever builds the module; provideTarget returns it as the scoped
     * File.
     */
    private final File target;

    public ImageCropModule(File target) {
        this.target = target;
    }

    @ActivityScope
    @Provides
    File provideTarget() {
        return target;
    }

    @ActivityScope
    @Provides
    Observable<ImageCropPresenter> providePresenter(final File
                                                               imageFile,
                                                       final FileManager
                                                               fileManager,
                                                       final
                                                       SmearPhotoFileFilterImpl
                                                               filter
    ) {
        // Defer delays the file creation and filtering until subscription, and an exception thrown
        // there reaches the subscriber as onError. The work runs on the subscribing thread because
        // no scheduler is set.
        return Observable.defer(new Func0<Observable
                <ImageCropPresenter>>() {
            @Override
            public Observable<ImageCropPresenter> call() {
                return buildPresenter();
            }

            private Observable<ImageCropPresenter> buildPresenter() {
                JalvitiaFile tmpFile = fileManager.createFile(JalvitiaFileDesc
                        .builder()
                        .setFileType(FileType.JPEG)
                        .setFileSource(FileSource.SMEAR_PHOTO)
                        .setFileDir(FileDir.CACHE)
                        .build()
                );
                filter.apply(imageFile, tmpFile.getFile());

                return Observable.just(new ImageCropPresenter
                        (tmpFile.getFile(),
                                fileManager
                        ));
            }
        });
    }
}
