/*
 * Produces a mosaic through a support-library RenderScript script, writing into a new blank
 * ARGB_8888 bitmap the size of the input. Each call sets up its own context, allocations and
 * script, and destroys them all before returning the output.
 */
package com.torbelor.model.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

import com.torbelor.model.ps.mosaic.ScriptC_mosaic;

public class BitmapMosaicRs implements IBitmapMosaic {
    private Context context;

    /**
     * Not marked for injection, so callers build it directly with a Context.
     */
    public BitmapMosaicRs(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap mosaic(Bitmap bitmap, int width) {
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);

        Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        ScriptC_mosaic script = new ScriptC_mosaic(rs);
        // Both allocations are set on the script and also passed to runMosaic; the output
        // allocation is then copied into the bitmap.
        script.setInputAllocation(inAlloc);
        script.setOutputAllocation(outAlloc);
        script.runMosaic(inAlloc, outAlloc);
        outAlloc.copyTo(outputBitmap);
        script.destroy();
        inAlloc.destroy();
        outAlloc.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
