/*
 * Shows the camera preview on a SurfaceView and chooses preview and picture sizes that suit the
 * given preview area. setCamera takes sizes from the camera's supported lists, using one common
 * size for both when the lists share any, and stores the preview size swapped because the camera
 * reports sizes in landscape; it then requests layout. onMeasure scales the view to the area width
 * while keeping the preview's proportions. surfaceCreated keeps the holder and starts the preview,
 * and getFocusHandler hands out a handler that runs a one-shot autofocus and then restores the
 * focus mode.
 */
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的预览组件.
 * 该组件有两个属性值得一提: 预览尺寸, 拍照尺寸.
 * 若两者有共同支持的尺寸, 则将预览尺寸和拍照尺寸设置为相同的
 */

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set in surfaceCreated; startPreview binds the camera to this holder.
     */
    private SurfaceHolder previewHolder;
    private Camera camera;

    //  屏幕预览的宽,高
    private int previewWidth;
    private int previewHeight;
    //  预览区域的宽度, 高度
    private final int areaWidth;
    private final int areaHeight;

    private SurfaceHolder surfaceHolder;

    /**
     * Shared between startAutoFocus and its callback, and overwritten by each.
     */
    private Camera.Parameters cameraParameters;

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewAreaHeight() {
        return areaHeight;
    }

    public int getPreviewAreaWidth() {
        return areaWidth;
    }

    public CameraPreview(Context context, @NonNull Camera aCamera, int areaWidth, int areaHeight) {
        super(context);
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        // Sizes are chosen before the holder is set up, so the first measure already knows them.
        setCamera(aCamera);

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Needed for camera previews on old Android versions and ignored on newer ones.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        previewHolder = holder;
        startPreview();
    }

    public void startPreview() {
        try {
            camera.setPreviewDisplay(previewHolder);
            camera.startPreview();
        } catch (IOException ex) {
            Logger.e("Camera preview", ex);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Ignores the measure specs. Example: area width 1080 and preview 720x1280 give a height of
     * 1080 / 720 * 1280 = 1920, so the view may be taller than the area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (previewWidth == areaWidth) {
            setMeasuredDimension(previewWidth, previewHeight);
        } else {
            int desHeight = (int) (areaWidth / (float) previewWidth * previewHeight);
            setMeasuredDimension(areaWidth, desHeight);
        }
    }

    public void setCamera(@NonNull Camera aCamera) {
        camera = aCamera;

        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();

        //create a copy of two lists
        List<Camera.Size> cameraSizes = new ArrayList<>();
        cameraSizes.addAll(previewSizes);

        //find the intersection of the two sets
        cameraSizes.retainAll(pictureSizes);

        //get the best size (the size near to the display size)
        Camera.Size bestPreviewSize;
        Camera.Size bestPictureSize;

        // A shared size makes the captured picture frame the same scene as the preview.
        if (cameraSizes.size() > 0) {
            bestPictureSize = chooseBestSize(cameraSizes);
            bestPreviewSize = bestPictureSize;
        } else {
            bestPreviewSize = chooseBestSize(previewSizes);
            bestPictureSize = chooseBestSize(pictureSizes);
        }

        try {
            // Swapped because camera sizes are landscape while the view is laid out in portrait.
            previewWidth = bestPreviewSize.height;
            previewHeight= bestPreviewSize.width;    // 尺寸反转
            params.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            params.setPictureSize(bestPictureSize.width, bestPictureSize.height);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            Logger.t("CameraPreview").e(e, "");
        }
        requestLayout();
    }

    /**
     * 选择高度最接近预览区域宽度, 且宽度不小于预览区域高度的尺寸.
     * 摄像头的尺寸一般是横向的, 因此宽高反转比较.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> sizes) {
        // Scans from the last entry down. An exact height match with enough width returns at once.
        // Otherwise the smallest |height - areaWidth| among wide enough sizes wins, with ties
        // going to the higher index. If none is wide enough, index 0 is used. Example: area
        // 1080x1440 with [1920x1080, 1280x720, 1440x1080] picks 1440x1080 on the first step.
        int bestIndex = 0;                                          //找到的最佳尺寸索引
        int min = Integer.MAX_VALUE;                                //与预览区域宽度的最小差值

        int i = sizes.size() - 1;
        Camera.Size bestSize = null;

        while (i >= 0) {
            Camera.Size size = sizes.get(i);
            int sizeItemHeight = size.height;
            int sizeItemWidth = size.width;

            if (sizeItemHeight == areaWidth && sizeItemWidth >= areaHeight) {
                bestSize = size;
                break;
            } else if (sizeItemWidth >= areaHeight) {
                int curMinDis = Math.abs(sizeItemHeight - areaWidth);
                if (curMinDis < min) {
                    min = curMinDis;
                    bestIndex = i;
                }
            }
            i --;
        }

        if (bestSize == null) {
            bestSize = sizes.get(bestIndex);
        }

        return bestSize;
    }

    /**
     * autoFocus is one-shot, so the mode is switched to FOCUS_MODE_AUTO first. Only on success is
     * continuous focus restored; after a failed attempt the mode stays AUTO. An exception from
     * autoFocus is logged.
     */
    private void startAutoFocus() {
        cameraParameters = camera.getParameters();
        cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(cameraParameters);
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        // 聚焦完成后把聚焦模式调回到连续聚焦状态
                        camera.cancelAutoFocus();
                        // One device model, matched by Build.MODEL, is put back into
                        // FOCUS_MODE_AUTO instead of continuous focus.
                        if (!Build.MODEL.equals("KORIDY H30")) {
                            cameraParameters = camera.getParameters();
                            cameraParameters.setFocusMode(
                                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            camera.setParameters(cameraParameters);
                        } else {
                            cameraParameters = camera.getParameters();
                            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            camera.setParameters(cameraParameters);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.e(ex, "");
        }
    }

    private IDoFocusHandler focusHandler;

    /**
     * Created on first request; every later call returns the same instance.
     */
    public IDoFocusHandler getFocusHandler() {
        if (focusHandler == null) {
            focusHandler = new IDoFocusHandler() {
                @Override
                public void doFocus() {
                    startAutoFocus();
                }
            };
        }

        return focusHandler;
    }

    /**
     * Lets CameraFocusView start a focus without holding the Camera itself.
     */
    public interface IDoFocusHandler {

        void doFocus();
    }
}
