/*
 * Prepares thumbnail bytes: bitmaps are JPEG-encoded at quality 50 and, while the data is 32767
 * bytes or more, downscaled and re-encoded recursively. compressThumb recycles every bitmap it is
 * given, so callers must not use the input afterwards.
 */
package com.torbelor.model.util;

import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;

public class WechatUtil {

    public static byte[] compressThumb(Bitmap bitmap) {
        byte[] data = compressToJpeg(bitmap, false);
        if (data.length < 32767) {
            bitmap.recycle();
        } else {
            // Both sides shrink by the square root of the size excess, so pixel area drops roughly
            // in proportion: 131068 bytes gives s = 4 and scale = 2, and 800x600 becomes 400x300.
            float s = data.length / 32767f;
            double scale = Math.sqrt(s);

            int width = (int) (bitmap.getWidth() / scale);
            int height = (int) (bitmap.getHeight() / scale);

            Logger.t("SDK_Sample.Util").d("压缩封面图, ratio=%f, width=%d, height=%d", scale, width, height);
            Bitmap newBmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            data = compressThumb(newBmp);
        }
        return data;
    }

    /**
     * 将 bitmap 压缩弄成 50% 质量的 jpeg。由此，可以拿到压缩之后的数据
     *
     * @param bitmap        位图
     * @param needRecycler  是否要回收位图
     * @return JPEG 格式的数据
     */
    public static byte[] compressToJpeg(Bitmap bitmap, boolean needRecycler) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        if (needRecycler) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
