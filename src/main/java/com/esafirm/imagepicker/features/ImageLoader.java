/*
 * Runs MediaStore image queries. Bucket loads run on a background executor and report to the
 * listener on that executor's thread, while queryByPath runs directly on the caller's thread.
 */
package com.esafirm.imagepicker.features;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.common.ImageLoadListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

  /**
   * Limits each bucket query to id, display name and file path.
   */
  public static final String[] PROJECTION = {
      MediaStore.Images.ImageColumns._ID,
      MediaStore.Images.ImageColumns.DISPLAY_NAME,
      MediaStore.Images.ImageColumns.DATA
  };

  private Context context;
  private ExecutorService executor;

  public ImageLoader(Context context) {
    this.context = context;
  }

  public void loadBucketImages(long bucket, ImageLoadListener listener) {
    getExecutor().execute(new ImageLoadRunnable(bucket, listener));
  }

  /**
   * Created on first use. At most one thread runs bucket loads one at a time, in the order they
   * were submitted, and that thread ends once no load is waiting.
   */
  private ExecutorService getExecutor() {
    if (executor == null) {
      executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue<Runnable>());
    }
    return executor;
  }

  public static Cursor queryByPath(ContentResolver contentResolver, String path) {
    String[] projection = {
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.MIME_TYPE,
    };
    // The path is wrapped in % on both sides, so every row whose DATA contains it matches. Rows
    // come back newest first by date added.
    return contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection, MediaStore.Images.ImageColumns.DATA + " like ? ",
        new String[] {"%" + path + "%"}, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
  }

  private class ImageLoadRunnable implements Runnable {

    private long bucketId;
    private ImageLoadListener listener;

    public ImageLoadRunnable(long bucketId, ImageLoadListener listener) {
      this.bucketId = bucketId;
      this.listener = listener;
    }

    @Override
    public void run() {
      // The bucket id is bound as a string argument to the selection.
      String selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
      String[] selectionArgs = new String[]{bucketId + ""};

      Cursor cursor = context.getContentResolver().query(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs,
          MediaStore.Images.Media.DATE_ADDED + " DESC");

      // A null cursor is reported as a NullPointerException through onLoadError. Otherwise the
      // open cursor is handed to the listener.
      if (cursor == null) {
        listener.onLoadError(new NullPointerException());
      } else {
        listener.onCursorLoaded(cursor);
      }
    }
  }
}
