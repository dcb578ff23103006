package com.torbelor.model.ps.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import javax.inject.Inject;

/**
 * 滤镜用到的像素运算
 */
public class BitmapFilter {

    @Inject
    public BitmapFilter() {
    }

    /**
     * @param brightness 提亮的比例, 0.2 = 每个通道加 0.2 * 255
     * @return a new mutable bitmap.
     */
    public Bitmap adjustBrightness(Bitmap origin, float brightness) {
        float offset = brightness * 255;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0
        });
        Bitmap result = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(origin, 0, 0, paint);
        return result;
    }

    /**
     * Multiplies every pixel of {@code bitmap} (mutable) by {@code color}, in place.
     */
    public void multiplyColor(Bitmap bitmap, int color) {
        new Canvas(bitmap).drawColor(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Blends {@code cover} over {@code bitmap} (mutable, same size) in overlay mode, in place.
     */
    public void overlay(Bitmap bitmap, Bitmap cover) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        new Canvas(bitmap).drawBitmap(cover, 0, 0, paint);
    }

    /**
     * 红蓝 3D: the red channel is taken from the left, green and blue from the right.
     *
     * @return a new bitmap.
     */
    public Bitmap applyThreeD(Bitmap origin) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        int shift = Math.max(1, width / 100);
        int[] pixels = new int[width * height];
        origin.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[pixels.length];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int left = pixels[y * width + Math.max(0, x - shift)];
                int right = pixels[y * width + Math.min(width - 1, x + shift)];
                result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
                        Color.red(left), Color.green(right), Color.blue(right));
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(result, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
