/*
 * Keeps a view-sized offscreen bitmap that callers paint stroked paths onto with drawStroke and
 * draws it onto the view in onDraw. Neither drawStroke nor clear invalidates, so changes appear
 * only after refresh, and both need onSizeChanged to have created the bitmap first.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 用于绘制用户手绘路径的覆盖图层。
 */

public class PenCoverImageView extends View {
    private Paint strokePaint;
    private Bitmap coverBitmap;

    private Canvas coverCanvas;

    public PenCoverImageView(Context context) {
        super(context);
        initPaint();
    }

    public PenCoverImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PenCoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);

        // Turns on anti-aliasing.
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The first size creates a transparent bitmap; later sizes rescale the existing one,
        // keeping drawn strokes.
        if (coverBitmap == null) {
            coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(coverBitmap);
            coverBitmap.eraseColor(0x000000);
        }
        else {
            coverBitmap = Bitmap.createScaledBitmap(coverBitmap, w, h, true);
            coverCanvas.setBitmap(coverBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, strokePaint);
        }
    }

    public void clear() {
        coverBitmap.eraseColor(0x000000);
    }

    /**
     * 在覆盖图层上绘制一条路径
     *
     * @param path      用户绘制的路径
     * @param lineWidth 线宽
     * @param color     颜色
     */
    public void drawStroke(Path path, int lineWidth, int color) {
        // The single paint is reconfigured per call, and onDraw reuses it when drawing the bitmap.
        strokePaint.setStrokeWidth(lineWidth);
        strokePaint.setColor(color);
        coverCanvas.drawPath(path, strokePaint);
    }

    public void refresh() {
        invalidate();
    }
}
