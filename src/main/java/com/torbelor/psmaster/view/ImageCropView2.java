/*
 * Wraps a pinch-zoomable image and a cover view inflated from view_crop2, and cuts out the part of
 * the image lying under the cover's shape. Callers supply the image through setImageBitmap and
 * setMinScale. getCroppedBitmap then renders the image view into a bitmap the size of the cover
 * and masks it with the cover's alpha.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class ImageCropView2 extends FrameLayout {

    @Bind(R.id.image_view)
    PinchImageView mPinchImageView;

    @Bind(R.id.cover_view)
    RoundCoverView mRoundCoverView;

    public ImageCropView2(@NonNull Context context) {
        this(context, null);
    }

    public ImageCropView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_crop2, this);
        ButterKnife.bind(this);
    }

    public void setImageBitmap(Bitmap b) {
        mPinchImageView.setImageBitmap(b);
    }

    public Bitmap getCroppedBitmap() {
        Bitmap cover = mRoundCoverView.getCover();
        // 裁切后图片的大小为圆的大小
        Bitmap outputBitmap = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        canvas.save();
        // Shifts the drawing so the cover-sized area centered in this view lands at the output's
        // origin; for a 1080x1920 view and an 800x800 cover the shift is (-140, -560).
        int translateX = -(getWidth() - cover.getWidth()) / 2;
        int translateY = -(getHeight() - cover.getHeight()) / 2;
        canvas.translate(translateX, translateY);
        mPinchImageView.draw(canvas);
        canvas.restore();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the drawn image only where the cover bitmap is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(cover, 0, 0, paint);
        return outputBitmap;
    }

    public void setMinScale(float minScale) {
        mPinchImageView.setMinScale(minScale);
    }
}
