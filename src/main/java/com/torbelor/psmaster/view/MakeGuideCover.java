/*
 * Draws a guide overlay: a translucent black sheet over the whole view with the shape of the guide
 * image cut out of it, near the top right. onSizeChanged rebuilds the sheet at the view's size,
 * and onDraw composites it with the guide image in an offscreen layer.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;

public class MakeGuideCover extends View {
    private Bitmap guideBitmap;
    private Paint paint = new Paint();
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private Bitmap guideMask;

    public MakeGuideCover(Context context) {
        this(context, null);
    }

    public MakeGuideCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        guideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.make_guide_1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        // The layer confines the DST_OUT erase to the sheet, so content behind the view is not
        // erased.
        final int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(guideMask, 0, 0, paint);
        paint.setXfermode(xfermode);
        // Right-aligned and 36dp from the top; wherever the guide image is opaque the sheet is
        // erased, leaving holes.
        canvas.drawBitmap(guideBitmap, getWidth() - guideBitmap.getWidth(),
                SizeUtil.dpToPx(36f, getContext()), paint);
        // Reset so the next frame draws the sheet with normal blending.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw reads guideMask, so it must be built here before the first draw.
        if (w != oldw || h != oldh) {
            guideMask = createMaskBitmap(w, h);
        }
    }

    private Bitmap createMaskBitmap(int w, int h) {
        Bitmap maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(maskBitmap);
        c.drawColor(0xb2000000);
        return maskBitmap;
    }
}
