/*
 * Static helpers for Android bitmaps: colour filtering, scaling and cropping, saving to files or
 * JPEG bytes, and memory estimates for decoding. The two filter methods draw the source through a
 * Paint with a ColorMatrixColorFilter onto a new ARGB_8888 bitmap of the same size, leaving the
 * source untouched. decodeSampledFile decodes in two passes through
 * ImageFileUtil.decodeFileWithOrientation, first for bounds and then for pixels, with SizeUtil
 * choosing the sample size in between. No state is shared between calls apart from the constant
 * inversion matrix.
 */
package com.torbelor.model.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {
    /**
     * A 4x5 colour matrix in row-major order: each of R, G and B becomes 255 minus itself and
     * alpha is copied, so a red of 200 becomes 55.
     */
    private static final float[] colorInvertMatrix = new float[] {
            -1.0f,  0.0f,  0.0f, 0.0f, 255.0f,
            0.0f, -1.0f,  0.0f, 0.0f, 255.0f,
            0.0f,  0.0f, -1.0f, 0.0f, 255.0f,
            0.0f,  0.0f,  0.0f, 1.0f,   0.0f
    };

    public static Bitmap invertColors(Bitmap bitmap) {
        Paint paint = new Paint();

        paint.setColorFilter(new ColorMatrixColorFilter(colorInvertMatrix));

        Bitmap invertBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(invertBitmap);
        c.drawBitmap(bitmap, 0, 0, paint);

        return invertBitmap;
    }

    /**
     * Follows the same drawing path as invertColors but with a caller-supplied matrix, which
     * ColorMatrixColorFilter reads as 20 floats in 4x5 row-major order.
     */
    public static Bitmap applyColorMatrix(Bitmap bitmap, float[] gradientMatrix) {
        Paint paint = new Paint();

        paint.setColorFilter(new ColorMatrixColorFilter(gradientMatrix));

        Bitmap gradientBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(gradientBitmap);
        c.drawBitmap(bitmap, 0, 0, paint);

        return gradientBitmap;
    }

    /**
     * Enlarges by ratio and then cuts the centre back to the original size. For example, 100x80 at
     * 1.5 scales to 150x120, crops from (25, 20) and returns 100x80, while ratio 1 returns the
     * same pixels. Scaling passes filter false, so pixels are not smoothed.
     */
    public static Bitmap scaleAndCenterCrop(Bitmap bitmap, float ratio) {
        // Ratios below 1 are rejected because the scaled bitmap would then be smaller than the
        // crop window, which keeps the original size.
        if (ratio < 1) {
            throw new IllegalArgumentException("ratio must be > 1");
        }
        int scaledWidth = (int) (bitmap.getWidth() * ratio);
        int scaledHeight = (int) (bitmap.getHeight() * ratio);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        return Bitmap.createBitmap(scaledBitmap, (scaledWidth - bitmap.getWidth()) / 2,
                (scaledHeight - bitmap.getHeight()) / 2, bitmap.getWidth(),
                bitmap.getHeight());
    }

    public static boolean saveAsPng(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    /**
     * Creates any missing parent directories, then overwrites the file at path at quality 100, a
     * value PNG ignores. The result is true when no IOException was raised while creating or
     * writing the file, and the stream is closed either way.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        boolean isSuccess;
        OutputStream os = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
            os = new FileOutputStream(file, false);
            bitmap.compress(format, 100, os);
            isSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isSuccess;
    }

    /**
     * API 19 and later report the bytes allocated for the pixels, which can exceed the bytes
     * needed when a bitmap reuses a larger buffer; older versions fall back to getByteCount.
     */
    public static int getAllocatedSize(Bitmap bitmap) {
        return Build.VERSION.SDK_INT >= 19 ? bitmap.getAllocationByteCount() : bitmap.getByteCount();
    }

    /**
     * Assumes 4 bytes per pixel. Sample sizes whose floor power of two is 1 (anything <= 1) give
     * the full size. Otherwise it divides by the square of that power of two. For example,
     * 1000x1000 at 2 gives
     * 4,000,000 / 4 = 1,000,000.
     */
    public static int estimateMemoryUsage(int inWidth, int inHeight, int inSampleSize) {
        if (floorPowerOfTwo(inSampleSize) == 1) {
            return inWidth * inHeight * 4;
        }

        return (int) (inWidth * inHeight * 4 / Math.pow(floorPowerOfTwo(inSampleSize), 2));
    }

    /**
     * Finds the largest power of two not above value by counting up exponents. For example, 5
     * gives 4 because 2^3 = 8 exceeds it, 8 gives 8, and values of 1 or less give 1.
     */
    private static int floorPowerOfTwo(int value) {
        int sample = 1;
        if (value > 1) {
            while (Math.pow(2, sample) <= value) {
                sample++;
            }

            return (int) Math.pow(2, sample - 1);
        }
        return sample;
    }

    /**
     * Decodes an image file downsampled toward reqWidth x reqHeight with its EXIF orientation
     * applied. The bounds pass returns no bitmap but fills outWidth and outHeight, already swapped
     * for quarter-turn orientations, so the sample size is computed on the upright dimensions.
     */
    public static Bitmap decodeSampledFile(String pathName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ImageFileUtil.decodeFileWithOrientation(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = SizeUtil.calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return ImageFileUtil.decodeFileWithOrientation(pathName, options);
    }

    /**
     * Compresses into memory at JPEG quality 50; any alpha in the bitmap is lost, since JPEG has
     * no alpha channel.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 50,byteArrayOutputStream);

        byte[] bytes = byteArrayOutputStream.toByteArray();

        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Picks the largest size with the same aspect ratio whose 4-byte pixels fit within
     * maxByteCount. For example, 2000x1000 with 4,000,000 gives a height of sqrt(4,000,000 / 8) =
     * 707 and a width of 1414, about 3,998,800 bytes. The bitmap is scaled up as well as down,
     * since the target is never compared with the current size.
     */
    public static Bitmap scaleToFitBytes(Bitmap bitmap, long maxByteCount) {
        int pixelSize = 4;
        float whRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int maxHeight = (int) Math.sqrt(maxByteCount / (pixelSize * whRatio));
        int maxWidth = (int) (whRatio * maxHeight);

        return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
    }
}
