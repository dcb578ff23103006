/*
 * Runs a full-screen photo capture screen that opens a hardware camera in onStart, attaches a
 * preview and a touch-focus overlay once the top area has been laid out, and releases the camera
 * again in onStop. Pressing the shutter asks the camera for a JPEG. pictureCallback then turns it
 * according to the last screen orientation and camera facing, crops it to the preview area's
 * proportions, writes it to the Uri passed in MediaStore.EXTRA_OUTPUT and stops the preview. The
 * photoTaken flag then turns the shutter into a confirm button that returns RESULT_OK, while
 * retake restarts the preview. The inner ViewModel exposes button images and visibilities to data
 * binding, and notifyPropertyChanged calls refresh them whenever the flash mode or photoTaken
 * changes.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.esafirm.imagepicker.features.camera.CameraFocusView;
import com.esafirm.imagepicker.features.camera.CameraHelper;
import com.esafirm.imagepicker.features.camera.CameraPreview;
import com.esafirm.imagepicker.helper.OrientationManager;
import com.orhanobut.logger.Logger;
import com.torbelor.declare.R;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.databinding.ActivityTakePhotoBinding;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoActivity extends BaseActivity implements OrientationManager.OrientationListener {

    /**
     * Each constant carries the Camera.Parameters flash mode string that openCamera and
     * setFlashSwitch apply when the camera supports it.
     */
    enum FlashSwitch {

        OFF(Camera.Parameters.FLASH_MODE_OFF),
        ON(Camera.Parameters.FLASH_MODE_ON),
        AUTO(Camera.Parameters.FLASH_MODE_AUTO);

        public final String mode;

        FlashSwitch(String mode) {
            this.mode = mode;
        }
    }

    /**
     * 前后摄像头类型
     */
    enum CameraType {

        /**
         * index is the facing constant, and openCamera passes it straight to Camera.open as the
         * camera id.
         */
        BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
        FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

        public final int index;

        CameraType(int index) {
            this.index = index;
        }
    }

    private CameraType cameraType = CameraType.BACK;
    /**
     * True only when more than one camera exists; it decides whether the switch-camera button can
     * be shown.
     */
    private boolean hasCamera;
    private CameraPreview preview;
    /**
     * Null until openCamera succeeds and again after releaseCamera, so every user action checks it
     * before touching the camera.
     */
    @Nullable
    private Camera camera;
    /**
     * Set only after a capture has been written to outputUri, and cleared by retake; while true,
     * the shutter confirms instead of capturing.
     */
    private boolean photoTaken = false;
    private ViewModel viewModel;
    private ActivityTakePhotoBinding binding;
    private FlashSwitch flashSwitch;
    private Uri outputUri;
    private OrientationManager orientationManager;
    /**
     * Last value reported by OrientationManager; pictureCallback reads it to choose the rotation
     * of the saved image.
     */
    private OrientationManager.ScreenOrientation screenOrientation;
    private int pictureRotation;

    /**
     * Builds one matrix for mirroring and rotation, applies it in a single createBitmap, and then
     * crops. Crop example: preview area 1080x1200, preview width 1080 and a rotated capture of
     * 3000x4000 give 1200*3000/1080 = 3333 (integer), then 1080*3333/1080 = 3333, so only the top
     * 3333 rows are kept.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Bitmap capture = BitmapFactory.decodeByteArray(data, 0, data.length);

            Matrix matrix = new Matrix();

            if (cameraType == CameraType.FRONT) {
                //前置摄像头需要镜像翻转
                matrix.preRotate(180);
                matrix.preScale(-1f, 1f);
            }

            // For landscape, back and front cameras get opposite signs because the front image has
            // already been flipped. Any other orientation leaves pictureRotation as it was after
            // the previous capture, which is 0 at first.
            switch (screenOrientation) {
                case PORTRAIT:
                    pictureRotation = 0;
                    break;
                case REVERSED_PORTRAIT:
                    pictureRotation = 180;
                    break;
                case REVERSED_LANDSCAPE:
                    pictureRotation = cameraType == CameraType.BACK ? 90 : -90;
                    break;
                case LANDSCAPE:
                    pictureRotation = cameraType == CameraType.BACK ? -90 : 90;
                    break;
                default:
                    break;
            }

            matrix.preRotate(pictureRotation);

            // With a ±90 rotation, width and height swap here, so the crop below measures the
            // already turned image.
            capture = Bitmap.createBitmap(capture, 0, 0, capture.getWidth(), capture.getHeight(), matrix, true);

            // crop the picture only preserve the preview area
            int captureHeight = preview.getPreviewWidth() *
                    (preview.getPreviewAreaHeight() * capture.getWidth() / preview.getPreviewWidth()) / preview.getPreviewAreaWidth();

            // Crops only when the image is taller than the area's proportions allow, always
            // keeping rows from the top (y = 0).
            if (captureHeight < capture.getHeight()) {
                capture = Bitmap.createBitmap(capture, 0, 0, capture.getWidth(), captureHeight);
            }

            OutputStream out = null;

            try {
                // photoTaken becomes true only when a stream was opened and the JPEG written; if
                // the file can't be opened, the error is only logged.
                out = getContentResolver().openOutputStream(outputUri);
                if (out != null) {
                    capture.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    photoTaken = true;
                    notifyStateChanged();
                }
            } catch (FileNotFoundException ex) {
                Logger.e("Save capture.", ex);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Stops the preview after every capture, whether saving succeeded or not, so the
            // frozen frame stays on screen.
            camera.stopPreview();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //is device has more than one camera
        hasCamera = Camera.getNumberOfCameras() > 1;
        flashSwitch = FlashSwitch.AUTO;
        viewModel = new ViewModel();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_photo);
        binding.setViewModel(viewModel);

        //target output image file
        outputUri = (Uri)getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        //check is device has camera
        if (!hasCameraFeature()) {
            Toast.makeText(this, "未检测到相机", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The activity receives the callbacks itself through onOrientationChanged; the manager
        // stays enabled until onDestroy.
        orientationManager = new OrientationManager(this, 3, this);
        orientationManager.enable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is reopened on every start, but the preview needs the real size of mTopPart,
        // so it is set up in a one-shot layout listener that removes itself before running.
        openCamera(flashSwitch);
        binding.mTopPart.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.mTopPart.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        initCameraPreview();
                    }
                }
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching the preview as a surface callback first means its surfaceCreated can no longer
        // start the now released camera; initCameraPreview adds it back.
        removePreviewCallback();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orientationManager.disable();
    }

    private void removePreviewCallback() {
        if (preview != null) {
            preview.getHolder().removeCallback(preview);
        }
    }

    /**
     * On the first call it builds the preview and the focus overlay at the size of mTopPart. Both
     * are inserted at index 0, the preview last, so it sits under the focus overlay. On later
     * starts it reuses the preview with the newly opened camera.
     */
    private void initCameraPreview() {
        if (camera != null) {
            //如果是第一次引入 preview 则添加到视图中
            if (preview == null) {
                preview = new CameraPreview(this, camera, binding.mTopPart.getWidth(), binding.mTopPart.getHeight());
                CameraFocusView cameraFocusView = new CameraFocusView(this,
                        binding.mTopPart.getWidth(),
                        binding.mTopPart.getHeight());
                cameraFocusView.setDoFocusHandler(preview.getFocusHandler());
                binding.mRootLayout.addView(cameraFocusView, 0);
                binding.mRootLayout.addView(preview, 0);
            } else {
                //如果已引入 preview,则重新预览
                preview.setCamera(camera);
                preview.getHolder().addCallback(preview);
                preview.startPreview();
            }
        } else {
            // camera is null here when Camera.open failed in openCamera; the case is reported
            // through the analytics agent instead of showing a preview.
            MobclickAgent.reportError(this, "拍照预览界面camera == null");
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onOrientationChanged(OrientationManager.ScreenOrientation screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * Called after a save and after a retake, which are the points where photoTaken changes, so
     * every binding that depends on it is redrawn.
     */
    private void notifyStateChanged() {
        // BR ids of the bindable properties
        viewModel.notifyPropertyChanged(113);
        viewModel.notifyPropertyChanged(20);
        viewModel.notifyPropertyChanged(86);
    }

    private boolean hasCameraFeature() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Opens the camera chosen by cameraType and sets flash, focus, scene and white balance only
     * when the supported list is non-null and contains the wanted mode. Any exception is logged
     * and shown as a toast; if Camera.open itself threw, camera stays null.
     */
    private void openCamera(FlashSwitch flash) {
        try {
            camera = Camera.open(cameraType.index);
            Camera.Parameters cameraParams = camera.getParameters();

            //set flash
            if (cameraParams.getSupportedFlashModes() != null && cameraParams.getSupportedFlashModes().contains(flash.mode)) {
                cameraParams.setFlashMode(flash.mode);
            }

            //set focus
            if (cameraParams.getSupportedFocusModes() != null && cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            //set scene mode
            if (cameraParams.getSupportedSceneModes() != null && cameraParams.getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_AUTO)) {
                cameraParams.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            }

            //set white balance
            if (cameraParams.getSupportedWhiteBalance() != null && cameraParams.getSupportedWhiteBalance().contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
                cameraParams.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }

            // set exposure compensation
            cameraParams.setExposureCompensation(0);

            // set picture format
            cameraParams.setPictureFormat(ImageFormat.JPEG);

            // set jpeg quality
            cameraParams.setJpegQuality(100);

            camera.setParameters(cameraParams);

            // set camera display orientation
            CameraHelper.setCameraDisplayOrientation(this, cameraType.index, camera);

        } catch (Exception ex) {
            Logger.t("TakePhotoActivity").e(ex, "");
            Toast.makeText(this, getString(R.string.get_camera_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Stores the choice even without an open camera, so the next openCamera applies it; the icon
     * binding is refreshed in both cases.
     */
    private void setFlashSwitch(FlashSwitch flash) {
        flashSwitch = flash;

        if (camera != null) {
            Camera.Parameters cameraParams = camera.getParameters();

            //set flash
            if (cameraParams.getSupportedFlashModes() != null && cameraParams.getSupportedFlashModes().contains(flash.mode)) {
                cameraParams.setFlashMode(flash.mode);
            }

            camera.setParameters(cameraParams);
        }

        // BR id of the flash icon property
        viewModel.notifyPropertyChanged(52);
    }

    public class ViewModel extends BaseObservable {

        /**
         * Cycles ON to AUTO, AUTO to OFF, OFF to ON.
         */
        public void onFlashClick(View view) {
            switch (flashSwitch) {
                case ON:
                    setFlashSwitch(FlashSwitch.AUTO);
                    break;
                case AUTO:
                    setFlashSwitch(FlashSwitch.OFF);
                    break;
                case OFF:
                    setFlashSwitch(FlashSwitch.ON);
                    break;
            }
        }

        @Bindable
        public int getFlashSwitchRes() {

            // The switch covers all three constants, so the transparent image is only a fallback
            // value.
            int bg = R.drawable.transparent;

            switch (flashSwitch) {
                case AUTO:
                    bg = com.esafirm.imagepicker.R.drawable.btn_flash_auto;
                    break;
                case ON:
                    bg = com.esafirm.imagepicker.R.drawable.btn_flash_on;
                    break;
                case OFF:
                    bg = com.esafirm.imagepicker.R.drawable.btn_flash_off;
                    break;
            }

            return bg;
        }

        /**
         * The order matters: stop and release the current camera before opening the other one,
         * since only then is the new camera handed to the existing preview. setCamera recomputes
         * sizes and requests layout before the preview restarts.
         */
        public void onSwitchCameraClick(View view) {
            if (camera != null) {
                camera.stopPreview();
                releaseCamera();
                cameraType = cameraType == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
                openCamera(flashSwitch);
                preview.setCamera(camera);
                preview.startPreview();
            }
        }

        @Bindable
        public int getBtnCameraTransVisibility() {
            // Hidden on single-camera devices; otherwise it follows the other operate buttons, so
            // it also disappears after a capture.
            return hasCamera ? getOperateButtonVisibility() : View.GONE;
        }

        /**
         * Two-phase button: before a capture it starts takePicture with only a JPEG callback;
         * after one it confirms with RESULT_OK and closes.
         */
        public void onTakePhotoClick(View view) {
            if (photoTaken) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                try {
                    if (camera != null) {
                        camera.takePicture(null, null, pictureCallback);
                    }
                } catch (Exception ex) {
                    Logger.t("TakePhotoActivity").e(ex, "");
                    Toast.makeText(TakePhotoActivity.this, getString(R.string.take_photo_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Bindable
        public int getTakeResources() {
            return photoTaken ? com.esafirm.imagepicker.R.drawable.btn_apply_capture : com.esafirm.imagepicker.R.drawable.btn_take_photo;
        }

        /**
         * After a capture it resumes the preview and returns to capture mode. Before any capture,
         * or without a camera, it simply closes the activity without setting a result.
         */
        public void onRetakeClick(View view) {
            if (photoTaken && camera != null) {
                camera.startPreview();
                photoTaken = false;
                notifyStateChanged();
            } else {
                finish();
            }
        }

        @Bindable
        public int getOperateButtonVisibility() {
            // INVISIBLE rather than GONE, so the buttons keep their layout space while hidden.
            return photoTaken ? View.INVISIBLE : View.VISIBLE;
        }
    }
}
