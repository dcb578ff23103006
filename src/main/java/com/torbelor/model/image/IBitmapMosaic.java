package com.torbelor.model.image;

import android.graphics.Bitmap;

/**
 * The mosaic implementations here return a new ARGB_8888 bitmap the same size as the input.
 */
public interface IBitmapMosaic {
    /**
     * 获得 bitmap 的马赛克版本
     *
     * @param bitmap 原图
     * @param pixelWidth 每个马赛克像素的宽度
     * @return mosaic 版本的 bitmap
     */
    Bitmap mosaic(Bitmap bitmap, int pixelWidth);
}
