/*
 * Turns a GIF source file into a new GIF: it decodes every frame, runs each through
 * TemplateFrameProcessor with the template items and the faces bitmaps, and writes the results to
 * a new internal file from FileManager. The work sits inside Observable.defer, so nothing is
 * decoded until subscription, and it then runs on the subscribing thread. The output is encoded
 * through FFmpegUtil or through GifUtil depending on the frame delays, and the observable then
 * emits the target file once.
 */
package com.torbelor.model.template.impl;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.util.FFmpegUtil;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class GifTemplateLocalGenerator implements ITemplateLocalGenerator {
    private final TemplateFrameProcessor frameProcessor;
    private final FileManager fileManager;
    private final Application application;

    @Inject
    GifTemplateLocalGenerator(
        TemplateFrameProcessor frameProcessor,
        FileManager fileManager,
        Application application
    ) {
        this.frameProcessor = frameProcessor;
        this.fileManager = fileManager;
        this.application = application;
    }

    @Override
    public Observable<JalvitiaFile> generate(final Template template, final File file, final Bitmap... faces) {
        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                GifUtil gifUtil = new GifUtil();
                // The same GifUtil decodes the source here and, in the else branch, later encodes
                // the output, so the frame count and delays are all read before encoding starts.
                gifUtil.decode(file.getAbsolutePath());

                Bitmap[] bitmaps = new Bitmap[gifUtil.getFrameCount()];
                Canvas canvas = new Canvas();
                Paint paint = new Paint();

                Logger.t("GifTemplateLocalGenerator")
                    .d("Gif帧数：%d", bitmaps.length);
                for (int i = 0; i < bitmaps.length; i++) {
                    Bitmap bitmap = gifUtil.getFrame(i);

                    // Each frame is drawn at the origin into a fresh mutable ARGB_8888 bitmap of
                    // the same size, so the processor gets its own copy; the processed result
                    // replaces that array entry.
                    bitmaps[i] = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bitmaps[i]);
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                    bitmaps[i] = frameProcessor.processFrame(bitmaps[i], i, template.getItems(), faces);
                }


                JalvitiaFile targetFile = fileManager.createFile(JalvitiaFileDesc.builder()
                    .setFileType(FileType.GIF)
                    .setFileDir(FileDir.INTERNAL)
                    .setFileSource(FileSource.TEMPLATE)
                    .build());

                // The scan starts at index 0, which always matches itself, and stops at the first
                // frame whose delay differs.
                int firstDelay = gifUtil.getDelay(0);
                boolean allFrameHasSameDelay = true;
                for (int i = 0; i < bitmaps.length; i++) {
                    if (firstDelay != gifUtil.getDelay(i)) {
                        allFrameHasSameDelay = false;
                        break;
                    }
                }
                // When every frame has the same delay, FFmpegUtil gets a fixed frame rate.
                // Example: a 100 ms delay gives 1000 / 100 = 10 frames per second. Mixed delays
                // or zero delays use GifUtil instead.
                if (allFrameHasSameDelay && firstDelay > 0) {
                    // getDir returns the app-private directory named ffmpeg, creating it if
                    // absent, and its path is handed to FFmpegUtil.
                    String ffmpegPath = application.getDir("ffmpeg", Context.MODE_PRIVATE).getAbsolutePath();
                    FFmpegUtil.encodePngsToVideo(
                        Arrays.asList(bitmaps),
                        ffmpegPath,
                        targetFile.getFile().getAbsolutePath(),
                        1000f / firstDelay
                    );
                } else {
                    // The encoder needs start, then addFrame for each processed frame in source
                    // order, then finish.
                    gifUtil.start(targetFile.getFile().getAbsolutePath());
                    for (Bitmap b : bitmaps) {
                        gifUtil.addFrame(b);
                    }
                    gifUtil.finish();
                }

                return Observable.just(targetFile);
            }
        });
    }
}
