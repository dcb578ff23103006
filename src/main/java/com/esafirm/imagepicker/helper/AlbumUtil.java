package com.esafirm.imagepicker.helper;

import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * 照片夹工具
 */
public class AlbumUtil {

    private static final String CAMERA_FOLDER_NAME = "Camera";

    /**
     * Read once, when the class is first loaded, and shared by all calls.
     */
    private static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath();

    /**
     * 判断是否时相机文件夹。如果文件夹在 DCIM 目录下，并且文件名为 Camera，则认为是相机文件夹
     * @param path 文件夹路径
     * @return path 是相机文件夹时返回 true，否则返回 false
     */
    public static boolean isCameraFolder(String path) {
        // 是否在 DCIM 目录下
        if (!path.startsWith(dcimPath)) {
            return false;
        }

        // Only the last path segment is compared, ignoring case, so DCIM/Camera and DCIM/a/camera
        // both match.
        return isCameraName(new File(path).getName());
    }

    /**
     * 判断文件夹名称是否为相机文件夹名
     * @param name 文件夹名，而非完整路径
     * @return name 是相机文件夹名时返回 true，否则返回 false
     */
    public static boolean isCameraName(String name) {
        return CAMERA_FOLDER_NAME.equalsIgnoreCase(name);
    }

    @NonNull
    public static File getCameraFolder() {
        // Always the Camera folder directly under DCIM, created when absent.
        File folder = new File(dcimPath, CAMERA_FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return folder;
    }
}
