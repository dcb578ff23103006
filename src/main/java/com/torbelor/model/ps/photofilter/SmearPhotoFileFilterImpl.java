package com.torbelor.model.ps.photofilter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
            copy(src, dst);
            GifUtil gifUtil = new GifUtil();
            gifUtil.decode(dst.getAbsolutePath());
            int frameCount = gifUtil.getFrameCount();
            gifUtil.finish();
            return Math.max(frameCount, 1);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = ImageFileUtil.decodeFileWithOrientation(src.getAbsolutePath(), options);

        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.t("SmearPhotoFileFilter").e(e, "apply");
        } finally {
            close(out);
        }

        return 1;
    }

    private static void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger.t("SmearPhotoFileFilter").e(e, "copy");
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
