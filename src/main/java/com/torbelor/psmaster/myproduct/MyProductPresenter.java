/*
 * Loads the images in the app's own folder from MediaStore on an io thread, keeps the user's
 * selection, deletes the selected images and reloads. It reloads after a delete and whenever a
 * MyProductUpdate event is posted. The expected order is attachView, then start, which registers
 * on EventBus and does the first load, then destroy. The selection list is handed to the view by
 * reference, and toggleSelection and clearSelection change it in place while switching the delete
 * button.
 */
package com.torbelor.psmaster.myproduct;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.ImageLoader;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.eventbus.MyProductUpdate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyProductPresenter implements MyProductContract.Presenter {

    private MyProductContract.View view;
    private ContentResolver resolver;
    /**
     * Never replaced, only changed in place, so the reference the grid holds stays valid.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Holds only the most recent load, since each loadImages call overwrites it. The delete
     * subscription is not stored here.
     */
    private Subscription subscription;

    MyProductPresenter(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void attachView(MyProductContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // start must be paired with destroy: greenrobot EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        loadImages();
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Works on a copy of the selection, so taps on the main thread cannot disturb the io-thread
     * iteration. The selection itself is emptied on completion, when setEditMode(false) runs
     * through the grid's callback into clearSelection.
     */
    @Override
    public void deleteSelected() {
        // Each selected image is deleted from MediaStore on the io thread. A failed delete is
        // skipped, so later images are still deleted and the reload still happens.
        Observable.from(new ArrayList<>(images))
                .map(new Func1<Image, Boolean>() {
                    @Override
                    public Boolean call(Image image) {
                        // The content URI is EXTERNAL_CONTENT_URI with the image's MediaStore id
                        // appended; an id of 42, for example, becomes the path segment /42.
                        Uri uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id());
                        try {
                            resolver.delete(uri, null, null);
                        } catch (RuntimeException e) {
                            return false;
                        }
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean b) {
                        // Ignore.
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // TODO: Add error handling
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread after every image has been tried. Leaving edit
                        // mode clears the selection and disables delete, and the reload drops the
                        // removed rows.
                        view.setEditMode(false);
                        loadImages();
                    }
                });
    }

    @Override
    public void clearSelection() {
        images.clear();
        view.setDeleteEnabled(false);
    }

    private void loadImages() {
        subscription = Single.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() throws Exception{
                // Runs on the io scheduler, so the view's folder name is read off the main thread.
                String folderName = view.getSubAppName();
                return ImageLoader.queryByPath(resolver, folderName);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Cursor>() {
                    @Override
                    public void call(Cursor cursor) {
                        // The selection is passed before the cursor because setCursor builds the
                        // adapter with whatever list is stored at that moment.
                        view.showSelectedImages(images);
                        view.showImages(cursor);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // TODO: Add error handling
                    }
                });
    }

    @Override
    public boolean toggleSelection(Image image) {
        boolean lastIsEmpty = images.isEmpty();
        boolean contains = images.contains(image);

        if (contains) {
            images.remove(image);
        } else {
            images.add(image);
        }

        boolean isEmpty = images.isEmpty();
        // Delete is switched only when the list crosses between empty and non-empty. The first
        // pick enables it, a second pick changes nothing, and removing the last pick disables it.
        if (lastIsEmpty != isEmpty) {
            view.setDeleteEnabled(!isEmpty);
        }

        // Returns true when the image was added; the grid uses this as the tapped cell's new
        // selected state.
        return !contains;
    }

    @Override
    public void openPreview(Image image) {
        view.openPreview(image);
    }

    @Subscribe
    public void onMessageEvent(MyProductUpdate event) {
        // Any posted MyProductUpdate triggers a fresh query, replacing the grid's adapter with a
        // new cursor.
        loadImages();
    }
}
