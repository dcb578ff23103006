/*
 * Loads an album's images from the media store and keeps the list and the selected position for
 * the preview view. start runs the query off the main thread and hands the filled list to the
 * view. The view must already be attached, since the query path comes from it. deleteCurrent
 * removes the selected image from the media store and from the list, then tells the view either to
 * refresh or that nothing is left.
 */
package com.torbelor.psmaster.preview;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.esafirm.imagepicker.features.ImageLoader;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.eventbus.MyProductUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlbumPreviewPresenter implements AlbumPreviewContract.Presenter {
    private AlbumPreviewContract.View view;
    private int position;
    /**
     * The same list instance is passed to showImages and ends up in the pager adapter, so removals
     * here change what the adapter sees.
     */
    private List<Image> images = new ArrayList<>();
    private ContentResolver resolver;
    /**
     * Held so destroy can cancel the load; it stays null until start is called.
     */
    private Subscription subscription;

    public AlbumPreviewPresenter(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void attachView(AlbumPreviewContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadImages();
    }

    @Override
    public void destroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void loadImages() {
        subscription = Single.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() throws Exception {
                return query();
            }

            public Cursor query() throws Exception {
                // Runs on the io scheduler, so getAppName is called from a background thread.
                String path = view.getAppName();
                return ImageLoader.queryByPath(AlbumPreviewPresenter.this.resolver, path);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Cursor>() {
                    @Override
                    public void call(Cursor cursor) {
                        addImages(cursor);
                    }

                    public void addImages(Cursor cursor) {
                        // Rows are appended to any images already in the list, and the cursor is
                        // closed after the last row.
                        while (cursor.moveToNext()) {
                            images.add(Image.fromCursor(cursor));
                        }
                        cursor.close();

                        view.showImages(images);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Errors are only logged, and the view then never receives showImages.
                        Log.e("AlbumPreviewPresenter", "Failed to load album images", throwable);
                    }
                });
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void deleteCurrent() {
        // position is whatever setPosition last stored, which is the page the view last reported.
        Image image = images.get(position);
        // The media store row is addressed by appending the image id to the external images URI.
        Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id());
        resolver.delete(imageUri, null, null);
        // Posted after the delete so subscribers learn that the stored images changed.
        EventBus.getDefault().post(new MyProductUpdate());

        images.remove(position);
        // Example: deleting the only remaining image leaves the list empty and the view is told to
        // close; with three images, two remain and the view refreshes.
        if (images.isEmpty()) {
            view.onAllDeleted();
        } else {
            view.refresh();
        }
    }

    @Override
    public Image getCurrentImage() {
        return images.get(position);
    }
}
