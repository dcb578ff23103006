/*
 * Sits between the folder activity and the folder loader and camera module, and reports results
 * through ImageFolderView. Loader callbacks are posted to the main looper, and the attached view
 * is checked again there before any view call. Camera results are either returned as picked images
 * or trigger a fresh folder load, depending on the config.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.features.camera.CameraModule;
import com.esafirm.imagepicker.features.camera.DefaultCameraModule;
import com.esafirm.imagepicker.features.camera.OnImageReadyListener;
import com.esafirm.imagepicker.features.common.BasePresenter;
import com.esafirm.imagepicker.features.common.ImageLoaderListener;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.List;

public class ImageFolderPresenter extends BasePresenter<ImageFolderView> {

  private FolderLoader folderLoader;
  private CameraModule cameraModule = new DefaultCameraModule();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  public ImageFolderPresenter(FolderLoader folderLoader) {
    this.folderLoader = folderLoader;
  }

  public void resetLoader() {
    folderLoader.shutdown();
  }

  public void loadFolders(boolean isFolderMode) {
    if (isViewAttached()) {
      getView().showProgress(true);
      // The listener may be called off the main thread, so each branch posts to mainHandler.
      // isViewAttached is checked again inside the post, because the view can detach while
      // loading.
      folderLoader.loadImages(isFolderMode, new ImageLoaderListener() {
        @Override
        public void onImageLoaded(final List<Image> images, final List<Folder> folders) {
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (isViewAttached()) {
                // onFoldersLoaded runs before the progress or empty state is set. If folders is
                // null, the images list decides which state to show.
                getView().onFoldersLoaded(images, folders);
                if (folders != null) {
                  if (folders.isEmpty()) {
                    getView().showEmpty();
                  } else {
                    getView().showProgress(false);
                  }
                } else {
                  if (images.isEmpty()) {
                    getView().showEmpty();
                  } else {
                    getView().showProgress(false);
                  }
                }

              }
            }
          });
        }

        @Override public void onFailed(final Throwable throwable) {
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (isViewAttached()) getView().showError(throwable);
            }
          });
        }
      });

    }
  }

  public void validateAndShowImages(List<Image> images) {
    // A null or empty list gives no callback at all.
    if (images != null && images.size() > 0) {

      for (int i = 0; i < images.size(); i++) {
        Image image = images.get(i);
        // Entries whose file is gone are removed from the caller's own list. Decrementing i
        // re-checks the element that slides into the removed slot. For example, with [missing, b],
        // removing index 0 makes i become -1, the loop raises it back to 0, and b is then checked.
        if (!new File(image.getPath()).exists()) {
          images.remove(i);
          i--;
        }
      }
      getView().onImagesReady(images);
    }
  }

  public void startCamera(Activity activity,  ImagePickerConfig config, int key) {
    Context context = activity.getApplicationContext();
    Intent intent = cameraModule.getCameraIntent(activity, config);

    // A null camera intent means no target image file could be prepared, so the user sees a Toast
    // instead and nothing is launched.
    if (intent == null) {
      Toast.makeText(context, context.getString(R.string.ef_error_create_image_file), Toast.LENGTH_LONG).show();
    } else {
      activity.startActivityForResult(intent, key);
    }
  }

  public void handleCameraResult(Context context, Intent data, final ImagePickerConfig config) {
    cameraModule.getImage(context, data, new OnImageReadyListener() {
      @Override public void onImageReady(List<Image> images) {
        // If returnAfterCapture is false, the view reloads its folders so the new photo appears in
        // the list.
        if (config.isReturnAfterCapture()) {
          getView().onImagesReady(images);
        } else {
          getView().retryLoad();
        }
      }
    });
  }

  public void cleanUp() {
    cameraModule.cleanTmpFile();
  }


}
