/*
 * Prepares a source picture as the working file for smearing. A GIF is copied byte for byte and
 * its frames are counted, while any other picture is decoded at a reduced size, turned upright and
 * re-saved as JPEG. Everything runs synchronously on the calling thread, and the return value
 * tells the caller how many frames the written file holds.
 */
package com.torbelor.model.ps.photofilter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class SmearPhotoFileFilterImpl implements ISmearPhotoFileFilter {
    /**
     * 静态图的最长边上限
     */
    private static final int MAX_SIDE = 2048;

    @Inject
    public SmearPhotoFileFilterImpl() {
    }

    @Override
    public int apply(File src, File dst) {
        if (ImageFileUtil.isGifFile(src)) {
            try {
                FileManager.copyFile(src, dst);
            } catch (IOException e) {
                Logger.t("SmearPhotoFileFilter").e(e, "copy");
            }
            GifUtil gifUtil = new GifUtil();
            // The frame count is read from the copy at dst, so it describes exactly the file the
            // caller will edit.
            gifUtil.decode(dst.getAbsolutePath());
            int frameCount = gifUtil.getFrameCount();
            gifUtil.finish();
            // A GIF whose decoder reports zero frames is still reported as one frame.
            return Math.max(frameCount, 1);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills in only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side divided by it fits MAX_SIDE. For example,
        // 5000×3000 goes 5000→2500→1250 and stops at sampleSize 4, so the decode is about
        // 1250×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = ImageFileUtil.decodeFileWithOrientation(src.getAbsolutePath(), options);

        BitmapUtil.saveBitmap(bitmap, dst.getAbsolutePath(), Bitmap.CompressFormat.JPEG);

        return 1;
    }
}
