/*
 * Produces a JPEG from a single still image. It decodes the source file, copies it into a mutable
 * ARGB_8888 bitmap, and runs that bitmap as frame 0 through TemplateFrameProcessor with the
 * template items and the given bitmaps. It then saves the result at full quality into a new
 * internal file from FileManager. Everything runs inside Observable.defer on the subscribing
 * thread, and the observable emits either the target file or an error.
 */
package com.torbelor.model.template.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.model.Template;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class JpegTemplateLocalGenerator implements ITemplateLocalGenerator {
    private final TemplateFrameProcessor frameProcessor;
    private final FileManager fileManager;

    @Inject
    public JpegTemplateLocalGenerator(TemplateFrameProcessor frameProcessor, FileManager fileManager) {
        this.frameProcessor = frameProcessor;
        this.fileManager = fileManager;
    }

    @Override
    public Observable<JalvitiaFile> generate(final Template template, final File file, final Bitmap... bitmap) {
        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());

                // A bitmap created from a size and config is mutable, so the processor gets an
                // editable copy of the source at the same size.
                Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(target);
                canvas.drawBitmap(source, 0, 0, new Paint());

                target = frameProcessor.processFrame(target, 0, template.getItems(), bitmap);

                JalvitiaFile targetFile = fileManager.createFile(JalvitiaFileDesc.builder()
                    .setFileType(FileType.JPEG)
                    .setFileDir(FileDir.INTERNAL)
                    .setFileSource(FileSource.TEMPLATE)
                    .build()
                );

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(targetFile.getFile());
                    // Quality 100 keeps JPEG compression loss at its minimum; the stream is closed
                    // in finally on both the success and the error path.
                    target.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (FileNotFoundException e) {
                    // If the stream cannot be opened, the error is printed and passed to the
                    // subscriber instead of the target file.
                    e.printStackTrace();
                    return Observable.<JalvitiaFile>error(e);
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        // A failed close is only printed, so the file is still emitted.
                        e.printStackTrace();
                    }
                }

                return Observable.just(targetFile);
            }
        });
    }
}
