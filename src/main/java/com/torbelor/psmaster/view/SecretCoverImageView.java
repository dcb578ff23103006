/*
 * Lets the user paint and erase strokes on a transparent overlay so that only the painted parts of
 * the image stay visible, then exports the image cut to those strokes. onSizeChanged sizes the
 * overlay to the view. drawStroke and eraseStroke edit the overlay, refresh redraws it, and onDraw
 * composites it over the image with DST_IN. getCoverBitmap applies the same cut to the bitmap last
 * passed to setImageBitmap.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用于获得用户自定义的镂空图片。
 */
public class SecretCoverImageView extends ImageView {
    /**
     * strokePaint adds opaque pixels to the overlay and clearPaint makes them transparent again;
     * only alpha matters to the masks, so white just means fully opaque.
     */
    private Paint strokePaint;
    private Paint clearPaint;
    private Paint maskPaint;

    private Canvas overlayCanvas;
    private Bitmap overlayBitmap;

    private Bitmap sourceBitmap;

    public SecretCoverImageView(Context context) {
        super(context);
        initPaints();
    }

    public SecretCoverImageView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SecretCoverImageView(Context context,
                                AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // A hardware layer gives the view its own buffer, so DST_IN in onDraw combines with this
        // view's image rather than with whatever lies beneath it.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);

        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Kept so getCoverBitmap can crop the full bitmap rather than the view's on-screen
        // rendering.
        this.sourceBitmap = bm;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // First sizing starts from a fully transparent overlay, so none of the image shows until
        // strokes are drawn.
        if (overlayBitmap == null) {
            overlayBitmap = Bitmap.createBitmap(w,
                    h,
                    Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
            overlayBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            // Later sizings stretch the existing strokes to the new size, so the painted region
            // keeps its place relative to the view.
            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap,
                    w,
                    h,
                    true);
            overlayCanvas = new Canvas(overlayBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayBitmap != null) {
            // DST_IN keeps the image drawn by super.onDraw only where the overlay has alpha; the
            // overlay's colours never appear.
            canvas.drawBitmap(overlayBitmap, 0, 0, maskPaint);
        }
    }

    public void clearOverlay() {
        overlayBitmap.eraseColor(Color.TRANSPARENT);
    }

    /**
     * Relies on onSizeChanged having created overlayCanvas. The width is in pixels, and the change
     * shows only after refresh.
     */
    public void drawStroke(Path path, int strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        overlayCanvas.drawPath(path, strokePaint);
    }

    public void eraseStroke(Path path, int strokeWidth) {
        clearPaint.setStrokeWidth(strokeWidth);
        overlayCanvas.drawPath(path, clearPaint);
    }

    public void refresh() {
        invalidate();
    }

    public Bitmap getCoverBitmap() {
        // 原图尺寸可能与 overlayBitmap 不一致，先缩放到 overlayBitmap 的宽高，再按遮罩裁剪

        Bitmap coverBitmap = null;
        if (sourceBitmap != null && overlayBitmap != null) {
            // Scaling first aligns each source pixel with the overlay pixel at the same position.
            Bitmap scaledSource = Bitmap.createScaledBitmap(sourceBitmap,
                    overlayBitmap.getWidth(),
                    overlayBitmap.getHeight(),
                    true);
            // The copy keeps the overlay's alpha; SRC_IN then paints the source only where that
            // alpha exists. Returns null until both an image and an overlay exist.
            coverBitmap =
                    overlayBitmap.copy(Bitmap.Config.ARGB_8888,
                            true);
            Canvas coverCanvas = new Canvas(coverBitmap);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            coverCanvas.drawBitmap(scaledSource, 0, 0, paint);
        }

        return coverBitmap;
    }
}
