package com.esafirm.imagepicker.features.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerConfig;

/**
 * Prepares the capture intent and turns its result into images.
 */
public interface CameraModule {

    /**
     * @return null when no image file could be created
     */
    Intent getCameraIntent(Activity activity, ImagePickerConfig config);

    void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener);

    void cleanTmpFile();
}
