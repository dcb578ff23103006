/*
 * Applies a chosen filter to every frame of a BitmapCache and returns a new BitmapCache of the
 * filtered frames inside an Observable. applyFilter defers the work until subscription, then calls
 * filterBitmap once per frame. filterBitmap picks a BitmapFilter operation by filter type. On the
 * TIME_FLIES path, filterBitmap asks loadTimeFliesCover for an overlay image. That overlay is
 * decoded from the app's assets and kept in cachedCover and cachedSize, which all calls on this
 * instance share.
 */
package com.torbelor.model.ps.imagefilter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

/**
 * 返回图层实现滤镜后的图层
 */
public class ImageFilterImpl implements IImageFilter<BitmapCacheFileTarget.BitmapCache> {

    private final Application application;
    private final BitmapFilter bitmapFilter;
    private final FileManager fileManager;
    /**
     * Size the cached cover was last scaled to; each request is compared with it to decide whether
     * to reload.
     */
    private JalvitiaSize cachedSize;
    private Bitmap cachedCover;

    @Inject
    public ImageFilterImpl(Application application,
                           BitmapFilter bitmapFilter,
                           FileManager fileManager) {
        this.application = application;
        this.bitmapFilter = bitmapFilter;
        this.fileManager = fileManager;
    }

    /**
     * 应用某个滤镜
     *
     * @param bitmapCache 需要应用滤镜的图层缓存
     * @param filterType  滤镜类型
     * @return 应用滤镜后的 target
     */
    public Observable<BitmapCacheFileTarget.BitmapCache> applyFilter(final BitmapCacheFileTarget.BitmapCache bitmapCache, final ImageFilterType filterType) {
        // defer runs the filtering only when the Observable is subscribed, and runs it again for
        // every subscription, not at the applyFilter call.
        return Observable.defer(new Func0<Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call() {
                // 对于 BitmapCacheFileTarget，有多帧，我们要对每一帧都应用滤镜
                Bitmap bitmaps[] = new Bitmap[bitmapCache.getFrameCount()];
                bitmapCache.stopAnimation();
                for (int i = 0; i < bitmapCache.getFrameCount(); i++) {
                    bitmaps[i] = filterBitmap(bitmapCache.getFrame(i), filterType);
                }

                return Observable.just(new BitmapCacheFileTarget.BitmapCache(bitmaps));
            }
        });
    }

    private Bitmap filterBitmap(Bitmap origin, ImageFilterType imageFilterType) {
        Bitmap bitmap;
        switch (imageFilterType) {
            // The frame that is kept is the bitmap returned by adjustBrightness. The return values
            // of multiplyColor and overlay are dropped, so their work must land in that same
            // bitmap. The tint is opaque (alpha 255) with RGB 229, 255, 224.
            case GREEN_MULTIPLY:
                bitmap = bitmapFilter.adjustBrightness(origin, 0.2f);
                bitmapFilter.multiplyColor(bitmap, Color.argb(255, 229, 255, 224));
                break;
            case TIME_FLIES:
                bitmap = bitmapFilter.adjustBrightness(origin, 0.2f);
                // The cover is requested at the frame's own width and height, so it is scaled to
                // match each frame.
                bitmapFilter.overlay(bitmap, loadTimeFliesCover(new JalvitiaSize(origin.getWidth(), origin.getHeight())));
                break;
            case THREE_D:
                bitmap = bitmapFilter.applyThreeD(origin);
                break;
            default:
                throw new IllegalStateException("Unknown ImageFilterType.");
        }
        return bitmap;
    }

    private Bitmap loadTimeFliesCover(JalvitiaSize requestSize) {
        // Reloads only when nothing is cached or the size differs. For ten 480x320 frames, the
        // asset is decoded and scaled once and reused nine times. A later 640x480 request decodes
        // it again and replaces the cache.
        if (cachedCover == null
                || !requestSize.equals(cachedSize)) {

            cachedSize = requestSize;
            InputStream is = null;
            try {
                is = application.getAssets().open("time_flies_cover.png");
                cachedCover = BitmapFactory.decodeStream(is);
                cachedCover = Bitmap.createScaledBitmap(cachedCover, cachedSize.getWidth(), cachedSize.getHeight(), true);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return cachedCover;
    }
}
