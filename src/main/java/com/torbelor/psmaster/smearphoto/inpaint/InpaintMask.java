/*
 * A touch overlay on which the user paints one stroke at a time. Each touch-down clears an
 * off-screen black mask bitmap. Each move redraws the stroke path onto that mask in white, and
 * lifting the finger hands the mask to the callback. On screen the view draws only a
 * half-transparent preview of the current path. setStrokeWidth sets the width on both paints.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class InpaintMask extends View {
    private Canvas maskCanvas;
    private Bitmap maskBitmap;
    /**
     * Read only by addStrokePoint; the touch handler starts its strokes directly.
     */
    private boolean firstPoint = true;
    private Path strokePath = new Path();
    private Paint strokePaint = new Paint(), previewPaint;
    private Callback callback;

    public interface Callback {
        void onMaskReady(Bitmap maskBitmap);
    }

    public InpaintMask(Context context) {
        this(context, null);
    }

    public InpaintMask(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        previewPaint = new Paint(strokePaint);
        // Cuts the alpha byte to 0x7F, so the preview is white at about half opacity.
        previewPaint.setColor(Color.WHITE & 0x7fffffff);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // The mask is recreated black at each new size, so strokes drawn before a resize are lost.
        if (w != oldW || h != oldH) {
            maskBitmap = Bitmap
                    .createBitmap(w, h,
                            Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(Color.BLACK);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(strokePath, previewPaint);
    }

    private void startStroke(float x, float y) {
        strokePath.reset();
        strokePath.moveTo(x, y);
    }

    public void addStrokePoint(float x, float y) {
        if (firstPoint) {
            startStroke(x, y);
            firstPoint = false;
        }

        strokePath.lineTo(x, y);
        // The whole path so far is redrawn on each point; painting earlier segments again in
        // opaque white leaves them unchanged.
        maskCanvas.drawPath(strokePath, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearMask();
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                addStrokePoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    // The same bitmap object is passed every time and is cleared on the next
                    // touch-down, so the receiver must read or copy it before then.
                    callback.onMaskReady(maskBitmap);
                }
                // Clears the on-screen preview while the stroke stays in the mask.
                strokePath.reset();
                break;
            default:
                break;
        }

        invalidate();
        // Consumes every event so the move and up events of the gesture keep arriving here.
        return true;
    }

    public Bitmap getBitmap() {
        return maskBitmap;
    }

    public void clearMask() {
        // maskCanvas is null until the first onSizeChanged, so this method and addStrokePoint need
        // the view to have been sized.
        maskCanvas.drawColor(Color.BLACK);
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        previewPaint.setStrokeWidth(width);
    }
}
