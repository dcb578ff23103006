/*
 * Keeps an editable in-memory copy of an image as one or more Bitmap frames, loaded lazily from
 * the wrapped file target and replaced by each edit. Every edit goes through ensureCache, which
 * returns the current cache or decodes the underlying file and stores the result. A GIF decodes
 * into its frames and any other file into one mutable ARGB_8888 bitmap. Rendering a paste board
 * draws the pasted pictures onto every frame, while the overlay and crop operations collapse the
 * result to one frame. getCurrentFile writes the cache to a new JPEG or GIF, and BitmapCache shows
 * the frames in an ImageView, looping several through an AnimationDrawable.
 */
package com.torbelor.model.ps;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.ImageFileUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 基于缓存的 JalvitiaFile Target，底层文件来自 {@link #fileTarget}。
 */
public class BitmapCacheFileTarget implements ITarget<BitmapCacheFileTarget.BitmapCache> {
    /**
     * 文件原始目标。
     */
    private final ITarget<JalvitiaFile> fileTarget;

    /**
     * Bitmap Paint Cache。
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bitmap cache.
     */
    private BitmapCache cache;

    /**
     * 文件管理器
     */
    private final FileManager fileManager;

    /**
     * Dagger injects both collaborators; the cache starts empty and is filled on first use.
     */
    @Inject
    public BitmapCacheFileTarget(ITarget<JalvitiaFile> fileTarget,
                                 FileManager fileManager) {
        this.fileTarget = fileTarget;
        this.fileManager = fileManager;
    }

    @Override
    public Observable<BitmapCache> getFile() {
        // The first subscription decodes the wrapped target's file, and later calls reuse that
        // cache without reading the file again.
        return ensureCache();
    }

    @Override
    public Observable<Void> replaceFile(BitmapCache cache) {
        // Unlike the other operations, the assignment happens when this method is called, not on
        // subscription; the returned Observable only emits a single null.
        this.cache = cache;
        return Observable.just(null);
    }

    @Override
    public Observable<BitmapCache> resetFile() {
        // Whatever the wrapped target's reset emits is decoded afresh and overwrites the cache, so
        // edits held only in memory are dropped.
        return fileTarget.resetFile().map(new Func1<JalvitiaFile, BitmapCache>() {
            @Override
            public BitmapCache call(JalvitiaFile file) {
                cache = decodeCache(file);
                return cache;
            }
        });
    }

    /**
     * 将 {@code board} 渲染到当前 {@code target} 中。
     *
     * @param board 待渲染的画板。
     */
    @Override
    public Observable<Void> renderBoard(final IPastePicBoard board) {
        // Builds a new multi-frame cache in which each base frame carries every pasted picture;
        // base frames are copied, so the old cache's bitmaps stay unchanged.
        return ensureCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache srcBitmapCache) {
                // 合并当前文件帧数和画板上各图片的帧数。
                int max = srcBitmapCache.getFrameCount();
                // The frame count becomes the least common multiple of all frame counts, so the
                // base and the pictures cycle evenly; e.g. a 2-frame base with pictures of 3 and 4
                // frames gives lcm(2,3)=6, then lcm(6,4)=12 output frames.
                for (IPastePic pastePic : board.getPastePics()) {
                    max = MathUtil.lcm(max, pastePic.getFrameCount());
                }

                // 创建一套 bitmap
                final Bitmap[] dstBitmaps = new Bitmap[max];

                // 停止底图动画
                srcBitmapCache.stopAnimation();

                // Draw on it.
                for (int frame = 0; frame < max; frame++) {
                    // getFrame wraps the index modulo the base frame count, so output frame 7 of a
                    // 2-frame base reuses base frame 1; the copy is mutable so the Canvas below
                    // can draw into it.
                    Bitmap dstBitmap = srcBitmapCache.getFrame(frame).copy(Bitmap.Config.ARGB_8888,
                            true);

                    // Origin size of canvas.
                    if (board.getCanvasSize() == null) {
                        // Thrown inside map, so it reaches the subscriber through onError rather
                        // than the caller.
                        throw new IllegalStateException("JalvitiaSize is null.");
                    }
                    // Board positions are in canvas-size units; dividing the frame's pixel width
                    // by the canvas width converts them, e.g. a 1080-pixel frame over a 540-wide
                    // canvas gives 2.0, used for both axes.
                    int originWidth = board.getCanvasSize().getWidth();

                    // Current size / origin size
                    float sizeScale = (float) dstBitmap.getWidth() / originWidth;
                    Canvas canvas = new Canvas(dstBitmap);

                    // One Matrix serves every picture on this frame and is reset before each, so
                    // no transform carries over.
                    Matrix matrix = new Matrix();

                    for (IPastePic pastePic : board.getPastePics()) {
                        // Perhaps multiply a scale to skip unintentional multiply operation
                        // in matrix.
                        float scale = sizeScale * pastePic.getScale();
                        // The picture supplies its own bitmap for this output index; how it treats
                        // indices past its own frame count is decided by IPastePic.
                        Bitmap srcBitmap = pastePic.getFrame(frame);

                        // If we haven't do anything, why does the constructor don't reset the matrix?
                        matrix.reset();

                        // If we rotate first, X, Y will rotate too. Translate first then
                        JalvitiaPoint componentPoint = pastePic.getCenter();
                        // The finished matrix scales the picture about its own centre (mirrored
                        // horizontally when flipped), rotates it about that centre, then applies
                        // this translation, so the centre lands on the scaled board point. E.g.
                        // centre (100,50), sizeScale 2 and a 40x20 picture give a translation of
                        // (180,90), which moves its centre (20,10) to (200,100).
                        matrix.postTranslate(
                                (float) componentPoint.getX() * sizeScale - srcBitmap
                                        .getWidth() / 2,
                                (float) componentPoint.getY() * sizeScale - srcBitmap
                                        .getHeight() / 2);

                        // Half sizes use integer division, so for odd widths the pivot sits half a
                        // pixel left of the true centre.
                        matrix.preRotate(pastePic.getDegree(),
                                srcBitmap.getWidth() / 2,
                                srcBitmap.getHeight() / 2);
                        //noinspection SuspiciousNameCombination
                        matrix.preScale(pastePic.isFlipped() ? -scale : scale, scale,
                                srcBitmap.getWidth() / 2,
                                srcBitmap.getHeight() / 2);
                        canvas.drawBitmap(srcBitmap, matrix, paint);
                    }
                    dstBitmaps[frame] = dstBitmap;
                }

                // The new cache has no AnimationDrawable yet, so the next showIn builds one from
                // the rendered frames.
                cache = new BitmapCache(dstBitmaps);
                return null;
            }
        });
    }

    @Override
    public Observable<Void> overlayBitmap(final Bitmap overlay) {
        // Draws the overlay over the first frame and keeps only that frame, so a multi-frame base
        // becomes a still image.
        return ensureCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache srcBitmapCache) {
                // Origin size of canvas.
                // Current size / origin size
                Bitmap srcBitmap = srcBitmapCache.getFirstBitmap();
                // The overlay is stretched uniformly to the base's width, e.g. 540 wide over a
                // 1080-wide base gives 2.0; the height uses the same factor, so differing aspect
                // ratios are not matched.
                float sizeScale = (float) srcBitmap.getWidth() / overlay.getWidth();
                // Drawing straight into the cached bitmap needs it mutable, which decodeCache's
                // copy provides for non-GIF files; the old cache object sees the change too, since
                // it holds the same bitmap.
                Canvas canvas = new Canvas(srcBitmap);
                Matrix matrix = new Matrix();
                matrix.preScale(sizeScale, sizeScale);
                canvas.drawBitmap(overlay, matrix, paint);

                Bitmap dirtyFlag = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                dirtyFlag.eraseColor(Color.TRANSPARENT);
                canvas.drawBitmap(dirtyFlag, 0, 0, paint);

                cache = new BitmapCache(new Bitmap[]{srcBitmap});
                return null;
            }
        });
    }

    @Override
    public Observable<Void> cropBitmap(final Bitmap croppedBitmap, final JalvitiaPoint leftTop,
                                       final JalvitiaSize size) {
        // The current cache is loaded but not read; the result is cut from croppedBitmap alone and
        // replaces the cache as one frame.
        return ensureCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache srcBitmapCache) {
                // Bounds check
                int croppedWidth = Math.min(size.getWidth(), croppedBitmap.getWidth() - leftTop.getX());
                int croppedHeight = Math.min(size.getHeight(), croppedBitmap.getHeight() - leftTop.getY());
                // Width and height are clamped so the region stays inside croppedBitmap, e.g.
                // width 500, x 400 and a requested 200 give 100; a negative origin or a clamped
                // size of zero or less makes createBitmap throw, reported through onError.
                Bitmap outBitmap = Bitmap.createBitmap(croppedBitmap, leftTop.getX(), leftTop.getY(),
                        croppedWidth, croppedHeight);

                cache = new BitmapCache(new Bitmap[]{outBitmap});
                return null;
            }
        });
    }

    /**
     * 将 {@code board} 渲染到当前 {@code target} 中。
     *
     * @param overlay 待合入画板的 Bitmap
     * @param board   画板。
     */
    @Override
    public Observable<Void> overlayBitmapWithBoard(final Bitmap overlay,
                                                   final IPastePicBoard board) {
        // Same as overlayBitmap, then the board's pictures are drawn onto the single result frame,
        // each using only its frame 0.
        return ensureCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache srcBitmapCache) {
                // Origin size of canvas.
                // Current size / origin size
                Bitmap srcBitmap = srcBitmapCache.getFirstBitmap();
                // Here sizeScale relates the base to the overlay, not to the board canvas, so
                // picture centres are read in overlay pixels, e.g. x 100 on a 540-wide overlay
                // over a 1080-wide base lands at x 200.
                float sizeScale = (float) srcBitmap.getWidth() / overlay.getWidth();
                Canvas canvas = new Canvas(srcBitmap);
                Matrix matrix = new Matrix();
                matrix.preScale(sizeScale, sizeScale);
                canvas.drawBitmap(overlay, matrix, paint);

                for (IPastePic pastePic : board.getPastePics()) {
                    // Perhaps multiply a scale to skip unintentional multiply operation
                    // in matrix.
                    float scale = sizeScale * pastePic.getScale();
                    Bitmap oneSrc = pastePic.getFrame(0);

                    // If we haven't do anything, why does the constructor don't reset the matrix?
                    matrix.reset();

                    // If we rotate first, X, Y will rotate too. Translate first then
                    JalvitiaPoint componentPoint = pastePic.getCenter();
                    // Same scale, rotate and translate composition as in renderBoard, applied to
                    // the matrix just reset.
                    matrix.postTranslate((float) componentPoint.getX() * sizeScale
                                    - oneSrc.getWidth() / 2,
                            (float) componentPoint.getY() * sizeScale -
                                    oneSrc.getHeight() / 2);

                    matrix.preRotate(pastePic.getDegree(), oneSrc.getWidth() / 2,
                            oneSrc.getHeight() / 2);
                    //noinspection SuspiciousNameCombination
                    matrix.preScale(pastePic.isFlipped() ? -scale : scale, scale,
                            oneSrc.getWidth() / 2, oneSrc.getHeight() / 2);
                    canvas.drawBitmap(oneSrc, matrix, paint);
                }

                Bitmap dirtyFlag = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                dirtyFlag.eraseColor(Color.TRANSPARENT);
                canvas.drawBitmap(dirtyFlag, 0, 0, paint);

                cache = new BitmapCache(new Bitmap[]{srcBitmap});
                return null;
            }
        });
    }

    /**
     * 将当前缓存写入新文件：单帧保存为 JPEG，多帧保存为 GIF。
     *
     * @return 生成的文件。
     */
    @Override
    public Observable<JalvitiaFile> getCurrentFile() {
        // Each subscription creates a new file through FileManager; the cache itself is only read.
        return ensureCache().map(new Func1<BitmapCache, JalvitiaFile>() {
            @Override
            public JalvitiaFile call(BitmapCache bitmapCache) {
                JalvitiaFile outFile;
                if (bitmapCache.getFrameCount() == 1) {
                    Bitmap bitmap = bitmapCache.getFirstBitmap();
                    // Save image.
                    outFile = fileManager.createFile(JalvitiaFileDesc.builder().setFileType(FileType.JPEG)
                            .setFileSource(FileSource.SMEAR_PHOTO).setFileDir(FileDir.SD_CARD).build());

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(outFile.getFile());
                        // Quality 100 is JPEG's maximum; JPEG has no alpha channel, so
                        // transparency in the bitmap is not kept.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (FileNotFoundException e) {
                        // A file that cannot be opened becomes an IllegalStateException delivered
                        // through onError; a failed close is only printed and the file is still
                        // returned.
                        Logger.e(e, "generatePngFile");
                        throw new IllegalStateException(e);
                    } finally {
                        if (null != out) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    outFile = fileManager.createFile(JalvitiaFileDesc.builder().setFileType(FileType.GIF)
                            .setFileSource(FileSource.SMEAR_PHOTO).setFileDir(FileDir.SD_CARD).build());

                    GifUtil gifUtil = new GifUtil();
                    // The GIF is sized from frame 0, and frames are then added in order from 0 up
                    // to the frame count minus one.
                    gifUtil.setSize(bitmapCache.getFirstBitmap().getWidth(),
                            bitmapCache.getFirstBitmap().getHeight());
                    gifUtil.start(outFile.getFile().getAbsolutePath());

                    for (int frame = 0; frame < bitmapCache.getFrameCount(); frame++) {
                        gifUtil.addFrame(bitmapCache.getFrame(frame), 100);
                    }

                    gifUtil.finish();
                }

                return outFile;
            }
        });
    }

    /**
     * Ensure the cache is loaded. When you need a cache, this method will load it.
     *
     * @return Origin cache.
     */
    private Observable<BitmapCache> ensureCache() {
        // Returns the existing cache without touching the wrapped target; otherwise the load and
        // the assignment run only once the returned Observable is subscribed.
        if (cache != null) {
            return Observable.just(cache);
        }

        return fileTarget.getFile().map(new Func1<JalvitiaFile, BitmapCache>() {
            @Override
            public BitmapCache call(JalvitiaFile file) {
                cache = decodeCache(file);
                return cache;
            }
        });
    }

    /**
     * Create bitmap cache from {@code file}.
     *
     * @param file Origin file.
     * @return Cache.
     */
    private BitmapCache decodeCache(JalvitiaFile file) {
        BitmapCache cache;
        // GIF files keep every decoded frame in order; any other format becomes a single bitmap.
        if (ImageFileUtil.isGifFile(file.getFile())) {
            GifUtil gifUtil = new GifUtil();
            gifUtil.decode(file.getFile().getAbsolutePath());
            Bitmap[] bitmaps = new Bitmap[gifUtil.getFrameCount()];
            for (int i = 0; i < bitmaps.length; i++) {
                bitmaps[i] = gifUtil.getFrame(i);
            }
            cache = new BitmapCache(bitmaps);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getFile().getAbsolutePath());
            // decodeFile gives an immutable bitmap by default; the mutable ARGB_8888 copy lets the
            // overlay methods draw into it with a Canvas.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            cache = new BitmapCache(new Bitmap[]{bitmap});
        }
        return cache;
    }

    /**
     * Bitmap Cache which supports multiply frames.
     */
    public static class BitmapCache {
        /**
         * Frames in display order; the array passed to the constructor is kept as is, not copied.
         */
        private final Bitmap[] bitmaps;
        /**
         * Built lazily by showIn only for multi-frame caches and cleared by stopAnimation.
         */
        private AnimationDrawable animation;

        public BitmapCache(Bitmap[] bitmaps) {
            this.bitmaps = bitmaps;
        }

        /**
         * @return Count of frames.
         */
        public int getFrameCount() {
            return bitmaps.length;
        }

        public Bitmap getFirstBitmap() {
            // An empty array throws ArrayIndexOutOfBoundsException here, since the frame count is
            // not checked.
            return bitmaps[0];
        }

        /**
         * Get bitmap in {@code frame}. If {@code frame} is bigger than length of {@link #bitmaps},
         * frame `{@code frame} % {@link #bitmaps}.length` will be return. So {@code frame} always
         * be a valid value.
         *
         * @param frame Frame count. Index beginning from `0`.
         * @return Bitmap of the frame.
         */
        public Bitmap getFrame(int frame) {
            // E.g. frame 5 in a 2-frame cache returns index 1.
            return bitmaps[frame % bitmaps.length];
        }

        /**
         * Setup ImageView for databinding.
         *
         * @param imageView Target ImageView.
         * @param cache     The bitmap cache.
         */
        @BindingAdapter("cacheImage")
        public static void setCacheImage(ImageView imageView, BitmapCache cache) {
            // The binding runs once before any cache is loaded, so a null cache leaves the view as it is.
            if (cache != null) {
                cache.showIn(imageView);
            }
        }

        public void stopAnimation() {
            // Only a running animation is stopped and discarded; one that is not running stays and
            // is reused by the next showIn.
            if (animation != null && animation.isRunning()) {
                animation.stop();
                animation = null;
            }
        }

        public void showIn(ImageView imageView) {
            if (bitmaps.length > 1) {
                // If animation isn't running, init it.
                if (animation == null) {
                    // Built once per cache, so later calls, even for other ImageViews, share the
                    // same running drawable.
                    animation = new AnimationDrawable();
                    for (Bitmap bitmap : bitmaps) {
                        // AnimationDrawable durations are in milliseconds, so each frame shows for
                        // 100 ms, and setOneShot(false) makes the sequence loop.
                        animation.addFrame(new BitmapDrawable(bitmap), 100);
                    }
                    animation.setOneShot(false);
                    animation.start();
                }

                // When animation is recreated, we need set drawable again.
                imageView.setImageDrawable(animation);
            } else {
                // A single frame is set directly as a bitmap and no animation is created.
                imageView.setImageBitmap(getFirstBitmap());
            }
        }
    }
}
