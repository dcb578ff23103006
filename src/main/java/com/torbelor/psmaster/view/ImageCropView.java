/*
 * Shows a photo fitted into the view under a dimmed overlay with a bright frame, and lets the user
 * drag and pinch that frame to choose a region to cut out. setImage defers loading until the view
 * has a size. Then loadBitmap decodes, shrinks and orients the file, centerImage places it in
 * imageRect, and initCropRect fits a frame of the requested ratio inside it. Drags move cropRect
 * through the shared matrix, and clampToBounds keeps it within imageRect; ScaleListener resizes it
 * around the pinch focus. getCroppedBitmap maps the frame back to bitmap pixels.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.torbelor.model.util.SizeUtil;

import java.io.IOException;

public class ImageCropView extends View {
    private RectF cropRect = new RectF();
    private Rect imageRect = new Rect();
    private Paint maskPaint, borderPaint;
    private Bitmap bitmap;
    private float ratio = 1f;
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /**
     * Scratch transform shared by dragging, clamping and pinching; each use starts with a set call
     * that discards the previous transform, then mapRect rewrites cropRect in place.
     */
    private Matrix matrix;
    private DisplayMetrics displayMetrics;
    private String imagePath;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(0xffffffff);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtil.dpToPx(2f, context));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        displayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // 画图片
            canvas.drawBitmap(bitmap, imageRect.left, imageRect.top, null);
            // 画遮罩
            int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
            // The layer confines the erase to the overlay; without it DST_OUT would also wipe the
            // photo drawn just before. The layer is cleared, tinted translucent black, and the
            // frame area erased with maskPaint so the photo shows through only there.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawColor(0xaa000000);
            canvas.drawRect(cropRect, maskPaint);
            // 画边框
            canvas.drawRect(cropRect, borderPaint);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        // Touches outside the frame are declined; declining the down event means the rest of that
        // gesture is not delivered here.
        if (!cropRect.contains(x, y)) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are updated after every accepted event, including the down
                // event, so the first move is measured from where the finger landed.
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                matrix.setTranslate(deltaX, deltaY);
                matrix.mapRect(cropRect);
                clampToBounds();
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Shrinks, then shifts the frame into imageRect. A frame larger than the image on either side
     * is scaled by the smaller fit ratio, keeping its shape: 800x400 over a 600x500 image gets
     * min(0.75, 1.25) = 0.75 and becomes 600x300. setScale has no pivot, so this also moves the
     * frame toward the origin. The translation then pulls each axis back by the amount it
     * overflows, and once the size fits, only one side per axis can overflow.
     */
    private void clampToBounds() {
        if (cropRect.width() > imageRect.width() || cropRect.height() > imageRect.height()) {
            // 先把截图框调整至适合包含范围
            float widthScale = imageRect.width() / cropRect.width();
            float heightScale = imageRect.height() / cropRect.height();
            float scale = Math.min(widthScale, heightScale);
            matrix.setScale(scale, scale);
            matrix.mapRect(cropRect);
        }
        float deltaX = 0f, deltaY = 0f;
        if (cropRect.left < imageRect.left) {
            deltaX = imageRect.left - cropRect.left;
        } else if (cropRect.right > imageRect.right) {
            deltaX = imageRect.right - cropRect.right;
        }

        if (cropRect.top < imageRect.top) {
            deltaY = imageRect.top - cropRect.top;
        } else if (cropRect.bottom > imageRect.bottom) {
            deltaY = imageRect.bottom - cropRect.bottom;
        }

        matrix.setTranslate(deltaX, deltaY);
        matrix.mapRect(cropRect);
    }

    /**
     * Read only when setImage's posted work builds the frame, so it must be set before that work
     * runs to take effect.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Posted because loadBitmap and centerImage size everything from getWidth and getHeight, which
     * need layout to have happened. If decoding yields null, placement is skipped and onDraw draws
     * nothing.
     */
    public void setImage(String path) {
        imagePath = path;
        post(new Runnable() {
            @Override
            public void run() {
                loadBitmap();
                if (bitmap == null) {
                    return;
                }
                centerImage();
                initCropRect();
                invalidate();
            }
        });
    }

    /**
     * Decodes imagePath to fit the view. Images larger than the view are downsampled by a power of
     * two, then scaled to fit. The EXIF orientation is applied last, then the fit is redone if needed.
     */
    private void loadBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScreenDensity = displayMetrics.densityDpi;
        options.inTargetDensity = displayMetrics.densityDpi;
        // Decoding from the default 160 dpi to the screen dpi scales the full decode below up by
        // the display density, hence the density factor in the check; on a density-3 screen a
        // 300x200 file decodes to 900x600.
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        BitmapFactory.decodeFile(imagePath, options);
        boolean smallerThanDensity = (options.outWidth * displayMetrics.density <= getWidth()) &&
                (options.outHeight * displayMetrics.density <= getHeight());

        if (smallerThanDensity) {
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) {
                return;
            }
        } else {
            // Doubles the sample size while one more halving would still leave a side at least as
            // large as the view. For a 4000x3000 file in a 1080x1500 view, 4000/2 = 2000 >= 1080
            // gives 2; then 1000 and 750 are both smaller, so about 2000x1500 is decoded.
            int inSampleSize = 1;
            while (options.outWidth / inSampleSize / 2 >= getWidth() ||
                    options.outHeight / inSampleSize / 2 >= getHeight()) {
                inSampleSize *= 2;
            }
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = inSampleSize;
            Bitmap sampled = BitmapFactory.decodeFile(imagePath, sampleOptions);
            // 缩放至适应控件
            float scale = Math.min((float)getWidth() / sampled.getWidth(),
                    (float)getHeight() / sampled.getHeight());
            // Continuing the example, min(1080/2000, 1500/1500) = 0.54 yields 1080x810.
            bitmap = Bitmap.createScaledBitmap(sampled, (int)(sampled.getWidth() * scale),
                    (int)(sampled.getHeight() * scale), false);
        }

        // Holds the EXIF orientation code, not an angle; unreadable EXIF counts as normal.
        int degree;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            degree = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            degree = ExifInterface.ORIENTATION_NORMAL;
        }
        if (degree != ExifInterface.ORIENTATION_NORMAL &&
                degree != ExifInterface.ORIENTATION_UNDEFINED) {
            Matrix m = new Matrix();
            switch (degree) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    m.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    m.setRotate(180);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    m.setRotate(90);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    m.setRotate(-90);
                    m.postScale(-1, 1);
                    break;
            }
            // The transformed bitmap takes the new bounds, so a quarter turn swaps width and
            // height and may overflow the view; the refit below only ever shrinks.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            float fit = Math.min((float)getWidth() / bitmap.getWidth(),
                    (float)getHeight() / bitmap.getHeight());
            if (fit < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * fit),
                        (int)(bitmap.getHeight() * fit), false);
            }
        }
    }

    private void centerImage() {
        imageRect.left = (getWidth() - bitmap.getWidth()) / 2;
        imageRect.top = (getHeight() - bitmap.getHeight()) / 2;
        imageRect.right = imageRect.left + bitmap.getWidth();
        imageRect.bottom = imageRect.top + bitmap.getHeight();
    }

    /**
     * Sizes the frame to three quarters of the image along the side that limits the ratio, then
     * centers it. A 1000x800 image (1.25) with ratio 1 gets height 600 and width 600; a 600x900
     * image gets width 450 and height 450.
     */
    private void initCropRect() {
        int width;
        int height;
        float realRatio = (float)bitmap.getWidth() / bitmap.getHeight();
        if (realRatio < ratio) {
            width = bitmap.getWidth() * 3 / 4;
            height = (int) (width / ratio);
        } else {
            height = bitmap.getHeight() * 3 / 4;
            width = (int) (height * ratio);
        }
        cropRect.left = imageRect.left + (imageRect.width() - width) / 2;
        cropRect.top = imageRect.top + (imageRect.height() - height) / 2;
        cropRect.right = cropRect.left + width;
        cropRect.bottom = cropRect.top + height;
    }

    /**
     * Rounds the frame and shifts it by imageRect's origin into bitmap pixels; createBitmap needs
     * that rectangle to lie within the bitmap.
     */
    public Bitmap getCroppedBitmap() {
        Rect rect = new Rect();
        cropRect.round(rect);
        return Bitmap.createBitmap(bitmap, rect.left - imageRect.left, rect.top - imageRect.top, rect.width(), rect.height());
    }

    /**
     * The per-event factor is clamped to 0.4 to 3, so one event can at most triple the frame or
     * cut it to 40 percent.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = Math.min(detector.getScaleFactor(), 3f);
            scale = Math.max(.4f, scale);
            matrix.setScale(scale, scale, detector.getFocusX(), detector.getFocusY());
            matrix.mapRect(cropRect);
            return true;
        }
    }
}
