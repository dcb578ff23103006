/*
 * Queries the device's media store for images on a lazily created single background thread. It
 * keeps only those whose file exists and is non-empty, and reports them newest first through an
 * ImageLoaderListener. When grouping is asked for, each kept image is also added to a Folder keyed
 * by its parent directory, and the folders are sorted so camera folders lead. shutdown stops the
 * worker thread, and a later loadImages call starts a fresh one.
 */
package com.esafirm.imagepicker.features;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.esafirm.imagepicker.features.common.ImageLoaderListener;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FolderLoader {

    /**
     * Column order matters: run reads each field by its index in this array, so projection[0] must
     * stay the id and projection[4] the bucket name.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    private Context context;
    private ExecutorService executor;

    public FolderLoader(Context context) {
        this.context = context;
    }

    /**
     * Runs entirely on the executor thread, so both listener callbacks arrive there and not on the
     * caller's thread.
     */
    private class ImageLoadRunnable implements Runnable {
        private boolean groupByFolder;
        private ImageLoaderListener listener;

        public ImageLoadRunnable(boolean groupByFolder, ImageLoaderListener listener) {
            this.groupByFolder = groupByFolder;
            this.listener = listener;
        }

        @Override
        public void run() {

            // Get relevant columns for use later.
            Cursor imageCursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    // Every image; rows are grouped by folder below
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED);

            // When the query yields no cursor, the listener gets onFailed and no onImageLoaded
            // call.
            if (imageCursor == null) {
                listener.onFailed(new NullPointerException());
                return;
            }

            // Each row is one image; its folder collects it and counts it.
            List<Image> tempImages = new ArrayList<>(imageCursor.getCount());
            // Null when not grouping; every use below is guarded by groupByFolder.
            Map<String, Folder> temFolderMap = (groupByFolder ? new HashMap<String, Folder>() : null);

            // Rows are sorted by DATE_ADDED ascending, so walking back from the last row gives
            // newest first: rows added at times 10, 20 and 30 come out as 30, 20, 10. An empty
            // cursor skips the loop.
            if (imageCursor.moveToLast()) {
                do {
                    long id = imageCursor.getLong(imageCursor.getColumnIndex(projection[0]));
                    String name = imageCursor.getString(imageCursor.getColumnIndex(projection[1]));
                    String path = imageCursor.getString(imageCursor.getColumnIndex(projection[2]));
                    long folderId = imageCursor.getLong(imageCursor.getColumnIndex(projection[3]));
                    String folderName = imageCursor.getString(imageCursor.getColumnIndex(projection[4]));

                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    // Missing or empty files are skipped, and not counted.
                    if (!file.exists() || file.length() <= 0) {
                        continue;
                    }

                    Image image = new Image(id, name, path, false);
                    tempImages.add(image);

                    if (!groupByFolder) {
                        continue;
                    }

                    // Folders are keyed by the file's parent path rather than by bucket id, so the
                    // id and name stored are those of the first image found there, which is the
                    // newest.
                    String folderPath = file.getParent();
                    Folder folder = temFolderMap.get(folderPath);
                    if (folder == null) {
                        folder = new Folder(folderId, folderName, folderPath, 0);
                        temFolderMap.put(folderPath, folder);
                    }
                    folder.getImages().add(image);
                    // The count is kept equal to the list size after every add.
                    folder.setCount(folder.getImages().size());
                } while (imageCursor.moveToPrevious());
            }

            imageCursor.close();

            // Stays null when not grouping, so the listener then receives null folders.
            List<Folder> tempFolders = null;

            if (groupByFolder) {
                tempFolders = new ArrayList<>(temFolderMap.values());
                Collections.sort(tempFolders, new Comparator<Folder>() {
                    @Override
                    public int compare(Folder lhs, Folder rhs) {
                        return compareFolders(lhs, rhs);
                    }

                    public int compareFolders(Folder lhs, Folder rhs) {
                        int lhsValue = folderRank(lhs);
                        int rhsValue = folderRank(rhs);
                        // Sorts in ascending rank order, and ties, such as two folders starting
                        // with the same letter, compare equal.
                        return lhsValue == rhsValue ? 0 : lhsValue > rhsValue ? 1 : -1;
                    }

                    // A camera path gets MIN_VALUE and a camera name gets -MAX_VALUE, one higher,
                    // so a path match sorts before a name match and both sort before any other
                    // folder. Other folders rank by the code of their first char, so "Beach" (66)
                    // precedes "art" (97), and an empty name ranks 0.
                    private int folderRank(Folder f) {
                        int value = 0;
                        if (AlbumUtil.isCameraFolder(f.getPath())) {
                            value = Integer.MIN_VALUE;
                        } else if (AlbumUtil.isCameraName(f.getFolderName())) {
                            value = -Integer.MAX_VALUE;
                        } else {
                            String name = f.getFolderName();
                            if (!TextUtils.isEmpty(name)) {
                                value += name.charAt(0);
                            }
                        }
                        return value;
                    }
                });
            }

            listener.onImageLoaded(tempImages, tempFolders);
        }
    }

    public void loadImages(boolean groupByFolder, ImageLoaderListener listener) {
        getExecutor().execute(new ImageLoadRunnable(groupByFolder, listener));
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

}
