/*
 * Lets the user circle a face on an image and cuts it out. Touch points build a closed path
 * through the path manager. When the stroke ends, the image is decoded at the displayed size and
 * cropped to the path manager's top-left and size. A mask is drawn from the path, and the contour
 * clipper writes the cut-out to a cache PNG that the view shows as a preview. save then copies
 * that PNG to internal storage and may record it in the template database. onSizeChanged must run
 * before a stroke ends, since decoding depends on imageSize.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.R;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 人脸抠图。流程：
 *
 * 1. 用户划定选区
 * 2. 预览抠图效果
 * 3. 用户按保存按钮，保存抠图结果
 * 4. view显示抠图结果
 */
public class FaceCapturePresenter implements FaceCaptureContract.Presenter {
    /**
     * Set by attachView; the methods here use it without a null check, so attachView must come
     * first.
     */
    private FaceCaptureContract.View view;
    private final FileManager fileManager;
    private final File imageFile;
    private final IFaceCapturePathManager pathManager;
    /**
     * Display size of the image, fitted by onSizeChanged; it stays null until then.
     */
    private JalvitiaSize imageSize;
    // 抠图预览生成的结果文件
    private JalvitiaFile resultFile;
    /**
     * Shown at start and after reset; when it is null, reset falls back to
     * R.string.capture_face_by_hand.
     */
    @Nullable
    private final Integer tipResId;
    private final TemplateDBManager dbManager;
    /**
     * Offset returned by the contour clipper for the last preview, measured on the half-size
     * images, which is why previewCutout doubles it.
     */
    private JalvitiaPoint offset;
    private final ContourClipOpenCV contourClipper;
    private final SharedPrefsWrapperFactory prefsFactory;
    /**
     * When false, save still copies the file but skips the database insert.
     */
    private final boolean saveToDb;

    public FaceCapturePresenter(File imageFile,
                                FileManager fileManager,
                                TemplateDBManager dbManager,
                                IFaceCapturePathManager pathManager,
                                ContourClipOpenCV contourClipper,
                                SharedPrefsWrapperFactory prefsFactory,
                                @Nullable Integer tipResId,
                                boolean saveToDb) {
        this.imageFile = imageFile;
        this.fileManager = fileManager;
        this.dbManager = dbManager;

        this.pathManager = pathManager;
        this.contourClipper = contourClipper;
        this.prefsFactory = prefsFactory;
        this.tipResId = tipResId;
        this.saveToDb = saveToDb;
    }

    @Override
    public void attachView(FaceCaptureContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (tipResId != null) {
            view.showTip(tipResId);
        }
        view.showImage(imageFile);

        // The guide is shown only on the first start: the flag defaults to true and is written
        // false right after the guide is shown.
        SharedPrefsWrapper prefsHelper = prefsFactory.create("FaceCapture");

        if (prefsHelper.getBoolean("showFaceCaptureGuide", true)) {
            view.showGuide();

            prefsHelper.putBoolean("showFaceCaptureGuide", false);
        }
    }

    @Override
    public void destroy() {
        // Do nothing.
    }

    public void onSizeChanged(JalvitiaSize size) {
        // Only the bounds are decoded here, so no pixel memory is allocated.
        BitmapFactory.Options size_options = new BitmapFactory.Options();
        size_options.inJustDecodeBounds = true;
        ImageFileUtil.decodeFileWithOrientation(imageFile.getAbsolutePath(),
            size_options);

        // The same fitted size goes to the view and to the path manager, and decodeScaledBitmap
        // also decodes to it, so drawn paths and the decoded bitmap share one coordinate space.
        imageSize = SizeUtil.fitSize(
                new JalvitiaSize(
                    size_options.outWidth,
                    size_options.outHeight),
                size);

        view.showImageSize(imageSize);

        pathManager.setClipSize(imageSize);
    }

    public void onBrushSizeChanged(float brushSize) {
       pathManager.setScale(brushSize);
    }

    public void reset() {
        // A null path and paint clear the drawn selection.
        view.drawPath(null, null, false);
        view.setEraserEnabled(false);
        view.hideGuide();
        if (tipResId != null) {
            view.showTip(tipResId);
        }
        else {
            view.showTip(R.string.capture_face_by_hand);
        }

        pathManager.resetBounds();

        // With no result, save hands the view the unmodified image instead of a cut-out.
        resultFile = null;
    }

    public void save() {
        // resultFile is set only by a finished preview and cleared by reset.
        if (resultFile != null) {
            view.showLoading(false);

            // The view gets the cache file at once; the copy below runs in the background.
            view.showSavedFile(resultFile.getFile());

            Observable
                .just(resultFile)
                .flatMap(new Func1<JalvitiaFile, Observable<JalvitiaFile>>() {
                    @Override
                    public Observable<JalvitiaFile> call(final JalvitiaFile file) {
                        // defer makes the copy run when subscribed, which is on the io scheduler
                        // set below rather than the calling thread.
                        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
                            @Override
                            public Observable<JalvitiaFile> call() {
                                return Observable.just(
                                    fileManager.copyToDir(file, FileDir.INTERNAL));
                            }
                        });
                    }
                })

                .map(new Func1<JalvitiaFile, File>() {
                    @Override
                    public File call(JalvitiaFile idbEntity) {
                        // The database receives the internal copy's file, not the cache file.
                        if (saveToDb) {
                            dbManager.insertImage(idbEntity.getFile());
                        }

                        return idbEntity.getFile();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        // 显示文件

                        view.hideLoading();

                        view.showResultFile(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();

                        view.showToast(throwable.getMessage());
                    }
                });
        }
        else {
            // No preview was made, so the presenter's image file itself is the result.
            view.showResultFile(imageFile);
        }
    }

    @Override
    public void onDrawStart(PointF pointF) {
        pathManager.moveTo(pointF);

        view.drawPath(pathManager.getPath(), pathManager.getPaint(), false);
    }

    @Override
    public void onDraw(PointF pointF) {
        pathManager.lineTo(pointF);

        view.drawPath(pathManager.getPath(), pathManager.getPaint(), false);
    }

    @Override
    public void onDrawEnd(PointF pointF) {
        // Closing the path turns the stroke into a selection; each stroke end runs a new preview
        // that replaces any earlier result.
        pathManager.lineToAndClose(pointF);

        view.drawPath(pathManager.getPath(), pathManager.getPaint(), false);

        previewCutout();
    }

    private void previewCutout() {
        view.showLoading(false);

        decodeScaledBitmap()
            .map(new Func1<Bitmap, Bitmap>() {
                @Override
                public Bitmap call(Bitmap maskedBitmap) {
                    long startMillis = System.currentTimeMillis();
                    // Also stores resultFile, so save always uses the newest preview.
                    resultFile = saveMaskedRegion(maskedBitmap);
                    long endMillis = System.currentTimeMillis();
                    Logger
                        .t("FaceCapturePresenter")
                        .d("GrabCut cost time:%d", endMillis - startMillis);

                    Bitmap savedBitmap = BitmapFactory.decodeFile(resultFile.getFile().getAbsolutePath());

                    // The clipper worked on half-size images, so the result is scaled back up by 2
                    // to match the display; for example, a 300x200 region is clipped at 150x100
                    // and shown at 300x200.
                    return Bitmap.createScaledBitmap(savedBitmap,
                                (int)(savedBitmap.getWidth() * 2.0F),
                                (int)(savedBitmap.getHeight() * 2.0F), true);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Bitmap>() {
                @Override
                public void call(Bitmap bitmap) {
                    // 显示预览
                    view.hideLoading();

                    // Once the cut-out is ready the outline is cleared, and the eraser is enabled
                    // so extra areas can be trimmed.
                    view.drawPath(null, null, true);

                    view.setEraserEnabled(true);

                    JalvitiaPoint topLeft = pathManager.getTopLeft();

                    // The clipper's offset is in half-size pixels, so it is doubled before being
                    // added to the region's top-left; for example, top-left (40, 60) and offset
                    // (5, 3) give (50, 66).
                    topLeft.setLocation(
                            (int) (topLeft.getX() + offset.getX() * 2.0F),
                            (int) (topLeft.getY() + offset.getY() * 2.0F));

                    view.showResultBitmap(bitmap, topLeft);

                    view.showTip(R.string.erase_extra_zone);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    view.hideLoading();

                    view.showToast(throwable.getMessage());
                }
            });
    }

    /**
     * 读取缩放为 imageSize 大小的图片
     */
    private Observable<Bitmap> decodeScaledBitmap() {
        // Deferred so that decoding runs on the io scheduler that previewCutout subscribes on.
        return Observable.defer(new Func0<Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call() {
                BitmapFactory.Options size_options = new BitmapFactory.Options();
                size_options.inJustDecodeBounds = true;
                ImageFileUtil.decodeFileWithOrientation(imageFile.getAbsolutePath(),
                    size_options);
                size_options.inJustDecodeBounds = false;

                // A sample size first shrinks the decode to save memory; the scale below then sets
                // the exact size.
                size_options.inSampleSize =
                    SizeUtil.calculateInSampleSize(size_options, imageSize.getWidth(), imageSize.getHeight());

                Bitmap bitmap = ImageFileUtil.decodeFileWithOrientation(imageFile.getAbsolutePath(),
                        size_options);

                // Scaled to exactly imageSize so that crop coordinates from the path manager match
                // the bitmap's pixels.
                return Observable.just(Bitmap.createScaledBitmap(bitmap,
                        imageSize.getWidth(),
                        imageSize.getHeight(),
                        true));

            }
        });
    }

    private JalvitiaFile saveMaskedRegion(Bitmap bitmap) {
        // Crop rectangle in display coordinates; Bitmap.createBitmap throws if it reaches past the
        // bitmap, and that error ends in previewCutout's toast.
        final JalvitiaPoint topLeft = pathManager.getTopLeft();
        final JalvitiaSize size = pathManager.getSize();

        Bitmap regionBitmap =
            Bitmap.createBitmap(bitmap,
                topLeft.getX(),
                topLeft.getY(),
                size.getWidth(),
                size.getHeight());

        // A mask the size of the crop; ARGB_8888 keeps the small channel values exactly as drawn.
        Bitmap maskedBitmap = Bitmap.createBitmap(regionBitmap.getWidth(), regionBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(maskedBitmap);

        // 此时，锚点为 (path.min_x, path.min_y)
        canvas.translate(-topLeft.getX(), -topLeft.getY());

        // 将原背景绘为黑色
        canvas.drawColor(Color.rgb(0x00, 0x00, 0x00));

        // 用绘图路径填充选区
        Path path = pathManager.getPath();

        Paint fillPaint = new Paint(pathManager.getPaint());
        // Anti-aliasing, dithering and filtering are off and the mode is SRC, so every mask pixel
        // keeps one of the three values instead of a blend.
        fillPaint.setAntiAlias(false);
        fillPaint.setDither(false);
        fillPaint.setFilterBitmap(false);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 掩码中选区内部的值为 1，描边的值为 3，交给抠图处理
        fillPaint.setColor(Color.rgb(0x01, 0x01, 0x01));
        canvas.drawPath(path, fillPaint);

        // 给选区描边
        fillPaint.setStyle(Paint.Style.STROKE);

        // Drawn after the fill, so edge pixels end with value 3 on top of the interior value.
        fillPaint.setColor(Color.rgb(0x03, 0x03, 0x03));

        canvas.drawPath(path, fillPaint);

        // Both images are halved before clipping, with filtering off so mask values are not
        // interpolated; for example, a 301x200 region becomes 150x100 because the width is
        // truncated.
        Bitmap scaledRegion =
            Bitmap.createScaledBitmap(regionBitmap,
                (int)(size.getWidth() / 2f),
                (int)(size.getHeight() / 2f),
                false);

        Bitmap scaledMaskedBitmap =
            Bitmap.createScaledBitmap(maskedBitmap,
                (int)(size.getWidth() / 2f),
                (int)(size.getHeight() / 2f),
                false);

        // Named by the current time in milliseconds, in the cache directory.
        JalvitiaFileDesc resultFileDesc = JalvitiaFileDesc
            .builder()
            .setFileDir(FileDir.CACHE)
            .setFileName(System.currentTimeMillis() + "")
            .setFileSource(FileSource.LOCAL_FACE_PASTE)
            .setFileType(FileType.PNG)
            .build();

        JalvitiaFile resultFile = fileManager.createFile(resultFileDesc);

        // The clipper writes the cut-out into resultFile and returns its position within the
        // half-size region.
        offset = contourClipper.clipContour(
            scaledRegion,
            scaledMaskedBitmap,
            resultFile.getFile());

        // Only the half-size copies are freed here.
        scaledRegion.recycle();
        scaledMaskedBitmap.recycle();

        return resultFile;
    }
}
