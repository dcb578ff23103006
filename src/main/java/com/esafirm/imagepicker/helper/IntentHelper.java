package com.esafirm.imagepicker.helper;

import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerConfig;

/**
 * Builds the default config for an intent that carries no parceled ImagePickerConfig: single
 * mode, grouped by folder, photos saved to the camera folder.
 */
public class IntentHelper {

    public static ImagePickerConfig createConfigFromIntent(Context context, Intent intent) {
        ImagePickerConfig config = new ImagePickerConfig();
        config.setMode(ImagePickerConfig.MODE_SINGLE);
        config.setFolderMode(true);
        config.setImageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath());
        return config;
    }
}
