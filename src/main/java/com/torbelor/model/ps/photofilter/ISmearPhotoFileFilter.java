package com.torbelor.model.ps.photofilter;

import java.io.File;

/**
 * 将待涂抹的原图处理成可编辑的工作文件
 */
public interface ISmearPhotoFileFilter {
    /**
     * Writes the working copy of {@code src} to {@code dst}: a GIF is copied as it is, any other
     * picture is decoded upright and saved as JPEG.
     *
     * @return the frame count of the written file (1 for a still picture).
     */
    int apply(File src, File dst);
}
