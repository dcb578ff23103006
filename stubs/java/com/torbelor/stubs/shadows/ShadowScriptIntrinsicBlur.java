// Stand-in for the host's missing RenderScript (Robolectric runs android.renderscript's natives as
// no-ops): a Robolectric shadow of android.renderscript.ScriptIntrinsicBlur that does the
// Gaussian blur in Java on ShadowAllocation's pixels, as the RenderScript intrinsic does
// (sigma = 0.4 * radius + 0.6, a kernel of ceil(radius) on each side, edges clamped).
// Registered in robolectric.properties.
package com.torbelor.stubs.shadows;

import android.renderscript.Allocation;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    @Implementation
    protected void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    @Implementation
    protected void setInput(Allocation ain) {
        input = ain;
    }

    @Implementation
    protected void forEach(Allocation aout) {
        ShadowAllocation in = Shadow.extract(input);
        ShadowAllocation out = Shadow.extract(aout);
        int width = in.width;
        int height = in.height;

        int kernelRadius = (int) Math.ceil(radius);
        float[] kernel = new float[2 * kernelRadius + 1];
        float sigma = 0.4f * radius + 0.6f;
        float sum = 0;
        for (int i = -kernelRadius; i <= kernelRadius; i++) {
            kernel[i + kernelRadius] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + kernelRadius];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }

        // Horizontal pass into a float buffer, then the vertical pass into the output.
        float[] temp = new float[width * height * 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -kernelRadius; k <= kernelRadius; k++) {
                    int sx = Math.min(width - 1, Math.max(0, x + k));
                    int color = in.pixels[y * width + sx];
                    float w = kernel[k + kernelRadius];
                    a += w * (color >>> 24);
                    r += w * (color >> 16 & 0xff);
                    g += w * (color >> 8 & 0xff);
                    b += w * (color & 0xff);
                }
                int i = (y * width + x) * 4;
                temp[i] = a;
                temp[i + 1] = r;
                temp[i + 2] = g;
                temp[i + 3] = b;
            }
        }
        int[] result = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -kernelRadius; k <= kernelRadius; k++) {
                    int sy = Math.min(height - 1, Math.max(0, y + k));
                    int i = (sy * width + x) * 4;
                    float w = kernel[k + kernelRadius];
                    a += w * temp[i];
                    r += w * temp[i + 1];
                    g += w * temp[i + 2];
                    b += w * temp[i + 3];
                }
                result[y * width + x] = (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        // Here the output shadow just takes the input's size and a new pixel array, whatever
        // aout's own type or size, and every pixel is blurred as four 8-bit channels. The real
        // intrinsic writes into aout's existing memory and also blurs single-channel U8
        // allocations.
        out.width = width;
        out.height = height;
        out.pixels = result;
    }

    private static int clamp(float value) {
        return Math.min(255, Math.max(0, Math.round(value)));
    }
}
