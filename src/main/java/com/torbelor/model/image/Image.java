/*
 * Describes one gallery image by its media ID, path and MIME type, built from a media cursor row
 * through a private factory.
 */
package com.torbelor.model.image;

import android.database.Cursor;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 图片信息的模型
 */
public abstract class Image implements Parcelable {
    private static Image create(long id, String path, String mimeType) {
        return new AutoValue_Image(id, path, mimeType);
    }

    /**
     * 从游标创建
     */
    public static Image fromCursor(Cursor cursor) {
        // Reads the cursor's current row, so the caller must position it first; a null path or
        // MIME type in that row makes the constructor throw.
        return create(
                cursor.getLong(cursor.getColumnIndex(MediaStore.Images
                        .ImageColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images
                        .ImageColumns.DATA)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images
                        .ImageColumns.MIME_TYPE)));
    }

    /**
     * 图片在相册中的 ID.
     */
    public abstract long id();

    /**
     * 图片的绝对路径.
     */
    public abstract String path();

    /**
     * 图片的类型
     */
    public abstract String mimeType();
}
