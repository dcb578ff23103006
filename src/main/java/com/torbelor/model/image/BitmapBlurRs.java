/*
 * Blurs a bitmap with the platform RenderScript blur intrinsic, writing into an ARGB_8888 copy
 * while the input is read only as the source. A new RenderScript context, script and pair of
 * allocations are created on each call and destroyed before returning.
 */
package com.torbelor.model.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import javax.inject.Inject;

public class BitmapBlurRs implements IBitmapBlur {

    private final Application application;

    @Inject
    public BitmapBlurRs(Application application) {
        this.application = application;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        // The copy fixes the output at four bytes per pixel, matching the U8_4 element below;
        // below API 17 this copy is returned unblurred.
        Bitmap outputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            RenderScript rs = RenderScript.create(application);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs,
                    Element.U8_4(rs));
            Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap);

            // The radius is passed straight through, with no clamping here.
            script.setRadius(blurRadius);
            script.setInput(inAlloc);
            script.forEach(outAlloc);
            outAlloc.copyTo(outputBitmap);
            inAlloc.destroy();
            outAlloc.destroy();
            script.destroy();
            rs.destroy();
        }

        return outputBitmap;
    }
}
