package com.esafirm.imagepicker.features.common;

import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

/**
 * Reports the result of a folder load: the images and, when grouped, their folders (else null).
 */
public interface ImageLoaderListener {

    void onImageLoaded(List<Image> images, List<Folder> folders);

    void onFailed(Throwable throwable);
}
