// Replacement for OpenCV's Android helper (org.opencv.android.Utils): copies android.graphics.Bitmap
// pixels to and from a Mat over openpnp's OpenCV Java API, as the Android build does by default:
// RGBA 8UC4 with the colours premultiplied by alpha.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /**
     * Fills mat with the bitmap's pixels as an RGBA (8UC4) image of the bitmap's size.
     */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int a = color >>> 24;
            data[i * 4] = (byte) premultiply((color >> 16) & 0xff, a);
            data[i * 4 + 1] = (byte) premultiply((color >> 8) & 0xff, a);
            data[i * 4 + 2] = (byte) premultiply(color & 0xff, a);
            data[i * 4 + 3] = (byte) a;
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /**
     * Writes mat (8UC1 grey, 8UC3 RGB or 8UC4 RGBA, of the bitmap's size) into the bitmap.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int channels = mat.channels();
        if (mat.rows() != height || mat.cols() != width || mat.depth() != CvType.CV_8U
                || (channels != 1 && channels != 3 && channels != 4)) {
            throw new CvException("matToBitmap: Mat must be 8UC1, 8UC3 or 8UC4 of the bitmap's size");
        }

        byte[] data = new byte[width * height * channels];
        (mat.isContinuous() ? mat : mat.clone()).get(0, 0, data);

        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r, g, b, a;
            if (channels == 1) {
                r = g = b = data[i] & 0xff;
                a = 255;
            } else {
                r = data[i * channels] & 0xff;
                g = data[i * channels + 1] & 0xff;
                b = data[i * channels + 2] & 0xff;
                a = channels == 4 ? data[i * channels + 3] & 0xff : 255;
            }
            pixels[i] = (a << 24) | (unpremultiply(r, a) << 16) | (unpremultiply(g, a) << 8)
                    | unpremultiply(b, a);
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int premultiply(int value, int alpha) {
        return (value * alpha + 127) / 255;
    }

    private static int unpremultiply(int value, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return Math.min(255, (value * 255 + alpha / 2) / alpha);
    }
}
