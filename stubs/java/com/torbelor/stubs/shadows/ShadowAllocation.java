// Stand-in for the host's missing RenderScript (Robolectric runs android.renderscript's natives as
// no-ops): a Robolectric shadow of android.renderscript.Allocation that keeps a bitmap
// allocation's pixels in Java, for ShadowScriptIntrinsicBlur to blur and copyTo to hand back.
// Registered in robolectric.properties.
package com.torbelor.stubs.shadows;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

@Implements(Allocation.class)
public class ShadowAllocation {
    private static final AtomicLong nextId = new AtomicLong(0x5000_0000L);

    int width;
    int height;
    /** ARGB colours, premultiplied by alpha. */
    int[] pixels;

    @Implementation
    protected static Allocation createFromBitmap(RenderScript rs, Bitmap b,
            Allocation.MipmapControl mips, int usage) {
        Type type = ReflectionHelpers.callStaticMethod(Allocation.class, "typeFromBitmap",
                ClassParameter.from(RenderScript.class, rs),
                ClassParameter.from(Bitmap.class, b),
                ClassParameter.from(Allocation.MipmapControl.class, mips));
        Allocation allocation = ReflectionHelpers.callConstructor(Allocation.class,
                ClassParameter.from(long.class, nextId.incrementAndGet()),
                ClassParameter.from(RenderScript.class, rs),
                ClassParameter.from(Type.class, type),
                ClassParameter.from(int.class, usage));

        ShadowAllocation shadow = Shadow.extract(allocation);
        shadow.width = b.getWidth();
        shadow.height = b.getHeight();
        shadow.pixels = new int[shadow.width * shadow.height];
        b.getPixels(shadow.pixels, 0, shadow.width, 0, 0, shadow.width, shadow.height);
        for (int i = 0; i < shadow.pixels.length; i++) {
            shadow.pixels[i] = premultiply(shadow.pixels[i]);
        }
        return allocation;
    }

    /**
     * Writes the pixels into b, mutable or not, as RenderScript does: raw premultiplied bytes, as
     * Robolectric's native graphics keep them.
     */
    @Implementation
    protected void copyTo(Bitmap b) {
        // The host's pixel memory holds RGBA or BGRA bytes: a blue probe pixel tells which.
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        probe.eraseColor(0xff0000ff);
        ByteBuffer probeBytes = ByteBuffer.allocate(4);
        probe.copyPixelsToBuffer(probeBytes);
        boolean bgra = probeBytes.get(0) != 0;

        ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
        for (int color : pixels) {
            byte r = (byte) (color >> 16);
            byte blue = (byte) color;
            buffer.put(bgra ? blue : r).put((byte) (color >> 8)).put(bgra ? r : blue)
                    .put((byte) (color >>> 24));
        }
        buffer.rewind();
        b.copyPixelsFromBuffer(buffer);
    }

    private static int premultiply(int color) {
        int a = color >>> 24;
        return (a << 24) | (((color >> 16 & 0xff) * a + 127) / 255 << 16)
                | (((color >> 8 & 0xff) * a + 127) / 255 << 8) | ((color & 0xff) * a + 127) / 255;
    }
}
