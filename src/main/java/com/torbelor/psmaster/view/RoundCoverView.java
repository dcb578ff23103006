/*
 * Dims the whole view with a half-transparent dark layer and leaves a clear circle in the centre,
 * outlined by a thin white ring. The layer is rendered into a bitmap only when the size changes,
 * and onDraw just copies that bitmap, so onSizeChanged must run before the first draw.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torbelor.model.util.SizeUtil;

/**
 * 圆形镂空。
 */
public class RoundCoverView extends View {
    /**
     * Full-size rendered overlay, rebuilt by onSizeChanged and painted unchanged by onDraw.
     */
    private Bitmap maskBitmap;

    public RoundCoverView(Context context) {
        this(context, null);
    }

    public RoundCoverView(Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(0x7f000000);

            Paint transparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_OUT erases the mask wherever the circle lands, punching a see-through hole of
            // radius 127dp; centres use integer halves, e.g. w 1081 gives 540.
            transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawCircle(w / 2, h / 2, SizeUtil.dpToPx(127, getContext()),
                    transparentPaint);

            // The paint is reused, so the xfermode is cleared first; the 2dp stroke at radius
            // 128dp spans 127dp to 129dp, meeting the hole's edge.
            Paint whitePaint = transparentPaint;
            whitePaint.setXfermode(null);
            whitePaint.setStyle(Paint.Style.STROKE);
            whitePaint.setColor(Color.WHITE);
            whitePaint.setStrokeWidth(SizeUtil.dpToPx(2, getContext()));
            maskCanvas.drawCircle(w / 2, h / 2, SizeUtil.dpToPx(128, getContext()),
                    whitePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    public Bitmap getCover() {
        // Filled circle in the default opaque black paint, matching the hole's 127dp radius inside
        // a 254dp square.
        int radius = SizeUtil.dpToPx(127, getContext());
        Bitmap cover = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas coverCanvas = new Canvas(cover);
        coverCanvas.drawCircle(radius, radius, radius, new Paint(Paint.ANTI_ALIAS_FLAG));
        return cover;
    }
}
