/*
 * Supplies the face capture screen with its optional next intent and with a presenter. The
 * presenter comes inside a deferred Observable. On each subscription it reads the path width from
 * resources and runs the smear filter on the image into a new cache JPEG. It then builds a
 * presenter over that smeared file, so the filtering runs on whichever scheduler the subscriber
 * uses.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.R;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.impl.FaceCapturePathManagerImpl;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import rx.Observable;
import rx.functions.Func0;

@Module
public class FaceCapturePresenterModule {
    /**
     * Passed through to the presenter, which shows it as its tip.
     */
    @Nullable
    private final Integer tipResId;
    private final File imageFile;
    /**
     * May be null; provideNextIntent returns it unchanged.
     */
    @Nullable
    private final INextIntent nextIntent;
    private final boolean saveToDb;

    public FaceCapturePresenterModule(@Nullable Integer tipResId,
                                      File imageFile,
                                      @Nullable INextIntent nextIntent,
                                      @Nullable Boolean saveToDb) {
        this.tipResId = tipResId;
        this.imageFile = imageFile;
        this.nextIntent = nextIntent;
        // A null saveToDb means the result is saved to the database.
        if (saveToDb == null) {
            this.saveToDb = true;
        }
        else {
            this.saveToDb = saveToDb.booleanValue();
        }
    }

    /**
     * Marked Nullable, so injection sites must accept a null intent.
     */
    @Provides
    @ActivityScope
    @Nullable
    INextIntent provideNextIntent() {
        return nextIntent;
    }

    @Provides
    @ActivityScope
    Observable<FaceCapturePresenter> providePresenter(final FileManager fileManager,
                                     final TemplateDBManager dbManager,
                                     final Application application,
                                     final ContourClipOpenCV contourClipper,
                                     final SharedPrefsWrapperFactory prefsFactory,
                                     final SmearPhotoFileFilterImpl filter) {
        // Because of defer, every subscription repeats the filtering and builds a new presenter;
        // the activity scope applies to the Observable, not to the presenter it emits.
        return Observable.defer(new Func0<Observable<FaceCapturePresenter>>() {
            @Override
            public Observable<FaceCapturePresenter> call() {
                        final int pathWidth = application.getResources()
                                .getDimensionPixelOffset(R.dimen.face_capture_path_width);

                        JalvitiaFile smearedFile =
                            fileManager.createFile(
                                JalvitiaFileDesc
                                    .builder()
                                    .setFileType(FileType.JPEG)
                                    .setFileSource(FileSource.SMEAR_PHOTO)
                                    .setFileDir(FileDir.CACHE)
                                    .build());

                        // 生成涂抹处理后的图片
                        filter.apply(imageFile, smearedFile.getFile());

                        // The smeared copy, not the original imageFile, becomes the presenter's
                        // image, so previews and the no-preview save result both use it.
                        return Observable.just(
                            new FaceCapturePresenter(smearedFile.getFile(),
                                fileManager,
                                dbManager,
                                new FaceCapturePathManagerImpl(pathWidth),
                                contourClipper,
                                prefsFactory,
                                tipResId,
                                saveToDb));
            }
        });
    }
}
