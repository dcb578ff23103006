// Stand-in for the face detector com.ster.animal.morph.HamProcessing (a native library no
// registry serves). It is NOT a real detector: it reports one face in every picture that has any
// detail (a picture of one flat colour has none), with a fixed face box computed from the bitmap's
// size, and 69 landmarks placed at fixed proportions of that box. The landmarks follow the
// 68-point iBUG order (jaw 0-16, eyebrows 17-26, nose 27-35, eyes 36-47, mouth 48-67), then
// point 68 at the middle of the forehead; the animal landmark files (R.raw.landmark0..8) list
// their points in this order.
package com.ster.animal.morph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class HamProcessing {
    /** Landmarks as x, y fractions of the face box. */
    private static final float[] LANDMARKS = buildLandmarks();

    private static HamProcessing instance;

    private HamProcessing() {
    }

    public static synchronized HamProcessing getInstance(Context context) {
        if (instance == null) {
            instance = new HamProcessing();
        }
        return instance;
    }

    /**
     * Returns {face count, left, top, right, bottom} of the face found; a count below 0 means no
     * face. The stand-in reports one face, in the box the face crop puts it in, unless the
     * picture's brightness spreads less than 16 levels (a flat picture shows no face).
     */
    public int[] detectFaces(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int darkest = 255;
        int brightest = 0;
        for (int pixel : pixels) {
            int brightness = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
            darkest = Math.min(darkest, brightness);
            brightest = Math.max(brightest, brightness);
        }
        if (brightest - darkest < 16) {
            return new int[]{-1};
        }
        int[] box = faceBox(bitmap);
        return new int[]{1, box[0], box[1], box[2], box[3]};
    }

    /**
     * Returns 69 landmarks as x, y pairs in bitmap pixels.
     */
    public int[] detectLandmarks(Bitmap bitmap) {
        int[] box = faceBox(bitmap);
        int boxWidth = box[2] - box[0];
        int boxHeight = box[3] - box[1];
        int[] points = new int[LANDMARKS.length];
        for (int i = 0; i < LANDMARKS.length; i += 2) {
            points[i] = box[0] + Math.round(LANDMARKS[i] * boxWidth);
            points[i + 1] = box[1] + Math.round(LANDMARKS[i + 1] * boxHeight);
        }
        return points;
    }

    /** The face box: the middle 60% of the width, from 28% to 88% of the height. */
    private static int[] faceBox(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return new int[]{Math.round(width * 0.2f), Math.round(height * 0.28f),
                Math.round(width * 0.8f), Math.round(height * 0.88f)};
    }

    private static float[] buildLandmarks() {
        float[] p = new float[69 * 2];
        int n = 0;
        // Jaw 0-16: from the left temple down round the chin to the right temple.
        for (int i = 0; i <= 16; i++) {
            double theta = Math.PI * i / 16;
            p[n++] = (float) (0.5 - 0.5 * Math.cos(theta));
            p[n++] = (float) (0.2 + 0.8 * Math.sin(theta));
        }
        // Eyebrows 17-21 (left) and 22-26 (right), arched.
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 5; i++) {
                float x = side == 0 ? 0.1f + 0.085f * i : 0.56f + 0.085f * i;
                double t = (i - 2) / 2.0;
                p[n++] = x;
                p[n++] = (float) (0.1 + 0.05 * t * t);
            }
        }
        // Nose bridge 27-30, then the nostrils 31-35.
        for (int i = 0; i < 4; i++) {
            p[n++] = 0.5f;
            p[n++] = 0.25f + 0.1f * i;
        }
        for (int i = 0; i < 5; i++) {
            double t = (i - 2) / 2.0;
            p[n++] = 0.38f + 0.06f * i;
            p[n++] = (float) (0.62 + 0.03 * (1 - t * t));
        }
        // Eyes 36-41 (left) and 42-47 (right): corner, two upper, corner, two lower.
        double[] eyeAngles = {180, 120, 60, 0, -60, -120};
        for (float cx : new float[]{0.3f, 0.7f}) {
            for (double angle : eyeAngles) {
                double rad = Math.toRadians(angle);
                p[n++] = (float) (cx + 0.09 * Math.cos(rad));
                p[n++] = (float) (0.3 - 0.035 * Math.sin(rad));
            }
        }
        // Outer lip 48-59 from the left corner along the top and back along the bottom, then the
        // inner lip 60-67 the same way.
        for (int i = 0; i < 12; i++) {
            double rad = Math.PI - 2 * Math.PI * i / 12;
            p[n++] = (float) (0.5 + 0.18 * Math.cos(rad));
            p[n++] = (float) (0.8 - 0.07 * Math.sin(rad));
        }
        for (int i = 0; i < 8; i++) {
            double rad = Math.PI - 2 * Math.PI * i / 8;
            p[n++] = (float) (0.5 + 0.12 * Math.cos(rad));
            p[n++] = (float) (0.8 - 0.03 * Math.sin(rad));
        }
        // 68: the middle of the forehead, above the eyebrows.
        p[n++] = 0.5f;
        p[n] = -0.1f;
        return p;
    }
}
