/*
 * Callbacks the presenter uses to drive the folder screen: loading state, errors, the empty state,
 * loaded folders, picked images and a reload request.
 */
package com.esafirm.imagepicker.features;

import com.esafirm.imagepicker.features.common.MvpView;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface ImageFolderView extends MvpView {

    void showProgress(boolean visible);

    void showError(Throwable throwable);

    void showEmpty();

    void retryLoad();

    void onImagesReady(List<Image> images);

    void onFoldersLoaded(List<Image> images, List<Folder> folders);
}
