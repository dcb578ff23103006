/*
 * Shows the device's image folders and routes what the user picks to the caller or to a follow-up
 * screen. onCreate builds and attaches the presenter and reads the config before it checks storage
 * permission, which starts the folder load. The presenter calls back through the ImageFolderView
 * methods to show progress, the list, an empty state or the picked images. A folder click opens
 * ImagePickerActivity, and onActivityResult turns the results of the picker, camera, next-step and
 * history screens into setResult and finish. The static selectedFolder outlives each instance, so
 * a new instance reopens the last chosen folder on its first load.
 */
package com.esafirm.imagepicker.features;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.adapter.FolderPickerAdapter;
import com.esafirm.imagepicker.features.camera.CameraHelper;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.helper.ImagePickerPreferences;
import com.esafirm.imagepicker.helper.IntentHelper;
import com.esafirm.imagepicker.listeners.OnFolderClickListener;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;
import com.esafirm.imagepicker.view.ProgressWheel;
import com.orhanobut.logger.Logger;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.face.FaceCaptureActivityIntentBuilder;
import com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFolderActivity extends BaseActivity implements ImageFolderView, OnFolderClickListener {

    @Bind(R.id.rvFolder)
    RecyclerView recyclerView;
    @Bind(R.id.progress_bar)
    ProgressWheel progressBar;
    @Bind(R.id.tv_empty_images)
    TextView emptyTextView;
    @Bind(R.id.folderList)
    LinearLayout mainLayout;

    @Bind(R.id.btnHistoryHeads)
    ImageView btnHistory;

    /**
     * With no next intent, the activity finishes as cancelled and sets the extra "history" to true
     * for its caller. Otherwise it opens the history screen, and an OK result from that screen
     * finishes this one with OK.
     */
    @OnClick(R.id.btnHistoryHeads)
    void btnHistoryClick() {

        INextIntent nextIntent = config.getNextIntent();
        if (nextIntent == null) {
            Intent intent = new Intent();
            intent.putExtra("history", true);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            Intent showHistoryIntent = LocalFaceHistoryActivityStarter.getIntent(ImageFolderActivity.this, nextIntent);
            startActivityForResult(showHistoryIntent, RC_HISTORY);
        }
    }

    /**
     * Gives the same cancelled result as onBackPressed.
     */
    @OnClick(R.id.btnFolderBack)
    void btnBackClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Goes through the same permission check as a "photo" result from the picker.
     */
    @OnClick(R.id.btnTakePhoto)
    void btnTakePhotoClick() {
        startCameraCapture();
    }

    /**
     * This field is static, so its value survives when the activity is re-created or relaunched.
     * onFolderClick writes it, and only the first onFoldersLoaded of an instance reads it.
     */
    private static Folder selectedFolder;
    /**
     * The request codes must differ from one another, because onActivityResult and
     * onRequestPermissionsResult route only on these values. RC_CAMERA_IMAGE is handed to the
     * presenter, which launches the camera with it.
     */
    private final static int RC_WRITE_EXTERNAL_PERMISSION = 23;
    private final static int RC_FOLDER_IMAGE_PICKER = 25;
    private final static int RC_FOLDER_NEXT_STEP = 26;
    private final static int RC_HISTORY = 27;
    private final static int RC_CAMERA_PERMISSION = 24;
    private final static int RC_CAMERA_IMAGE = 2000;

    private ImagePickerConfig config;
    private ImageFolderPresenter presenter;
    private ImagePickerPreferences preferences;
    /**
     * Lets a folder open automatically only once per instance. Later reloads, such as retryLoad
     * after a capture, just refresh the list.
     */
    private boolean firstLoad = true;
    private FolderPickerAdapter adapter;

    /**
     * The order matters here. readConfig creates both config and adapter, and setupViews reads
     * both of them. The presenter must be attached before checkStoragePermission, because its
     * loadFolders does nothing while no view is attached.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ef_activity_image_folder);
        preferences = new ImagePickerPreferences(this);
        presenter = new ImageFolderPresenter(new FolderLoader(this));
        presenter.attachView(this);
        readConfig();
        setupViews();
        checkStoragePermission();
    }

    private void setupViews() {
        // Hides the history button unless the config enables it.
        btnHistory.setVisibility(config.isShowHistory() ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful capture, the presenter reads the image. Any other result asks the
        // camera module to remove its temporary file.
        if (requestCode == RC_CAMERA_IMAGE) {

            if (resultCode == RESULT_OK) {
                presenter.handleCameraResult(this, data, config);
            } else {
                presenter.cleanUp();
            }

        } else if (requestCode == RC_FOLDER_IMAGE_PICKER) {

            if (resultCode == RESULT_OK) {

                // The picker returns either the "photo" flag, which means take a new picture from
                // here, or the chosen images under "image".
                boolean takePhoto = data.getBooleanExtra("photo", false);
                if (takePhoto) {
                    startCameraCapture();
                } else {
                    ArrayList<Image> images = data.getParcelableArrayListExtra("image");

                    if (images != null) {
                        presenter.validateAndShowImages(images);
                    }
                }
            } else {

                // If the picker is cancelled with data, that data is passed on as this activity's
                // cancelled result. If it is cancelled without data, the user stays on the folder
                // list.
                if (data != null) {
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            }

        } else if (requestCode == RC_FOLDER_NEXT_STEP) {
            // In the next-step flow the picker reports only success, so OK ends this screen too.
            // Any other result leaves the folder list open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == RC_HISTORY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case RC_WRITE_EXTERNAL_PERMISSION: {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length != 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.t("ImageFolderActivity")
                            .d((Object) "Write External permission granted");
                    loadFolders();
                    return;
                }
                //If permission is not granted
                Logger.t("ImageFolderActivity")
                        .e("Permission not granted: results len = " + grantResults.length +
                                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
                // Without storage access there is nothing to list, so the screen closes.
                finish();
                break;
            }
            case RC_CAMERA_PERMISSION: {
                if (grantResults.length != 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.t("ImageFolderActivity")
                            .d((Object) "Camera permission granted");
                    openCamera();
                    return;
                }
                //If permission is not granted
                Logger.t("ImageFolderActivity")
                        .e("Permission not granted: results len = " + grantResults.length +
                                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
                // A camera denial only logs. The activity stays on the folder list.
                break;
            }
            default: {
                Logger.t("ImageFolderActivity")
                        .d((Object) ("Got unexpected permission result: " + requestCode));
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @Override
    protected void releaseResources() {
        // Shuts down the folder loader through the presenter.
        presenter.resetLoader();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void startCameraCapture() {
        // Below Android M, permissions are granted at install time, so the camera opens without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (rc == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Log.w("ImageFolderActivity", "Camera permission is not granted. Requesting permission");
                requestCameraPermission();
            }
            return;
        }

        openCamera();
    }

    private void requestCameraPermission() {
        // When the rationale flag is true, the user has declined before, so the activity asks
        // again. When it is false, either the permission was never asked for or it was declined
        // permanently. The saved "cameraRequested" flag tells these apart: the first time asks and
        // records the flag, and later times show an indefinite Snackbar whose action opens app
        // settings.
        Log.w("ImageFolderActivity", "Write External permission is not granted. Requesting permission");

        final String[] permissions = new String[]{ Manifest.permission.CAMERA };

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {

            ActivityCompat.requestPermissions(this,
                    permissions,
                    RC_CAMERA_PERMISSION);

        } else {
            if (!preferences.isPermissionRequested("cameraRequested")) {
                preferences.setPermissionRequested("cameraRequested");

                ActivityCompat.requestPermissions(this,
                        permissions,
                        RC_CAMERA_PERMISSION);


            } else {

                Snackbar snack = Snackbar.make(
                        mainLayout,
                        R.string.ef_msg_no_camera_permission,
                        Snackbar.LENGTH_INDEFINITE);

                snack.setAction(R.string.ef_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAppSettings();
                    }
                });
                snack.show();
            }
        }
    }

    private void openCamera() {
        // If the device reports no usable camera, the call does nothing.
        if (CameraHelper.checkCameraAvailability(this)) {
            presenter.startCamera(this, config, RC_CAMERA_IMAGE);
        }
    }

    private void readConfig() {
        Intent intent = getIntent();

        // The config is read from the extra keyed by ImagePickerConfig's simple class name. If
        // that is missing, IntentHelper builds it from the intent's own extras.
        config = intent.getExtras()
                .getParcelable(ImagePickerConfig.class.getSimpleName());
        if (config == null) {
            config = IntentHelper.createConfigFromIntent(this, intent);
        }

        // Get selected image list from config,
        List<Image> selectedImages = null;
        if (config.getMode() == ImagePickerConfig.MODE_MULTIPLE && !config.getSelectedImages().isEmpty()) {
            selectedImages = config.getSelectedImages();
        }
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }

        // The adapter gets this activity as its folder click listener, so taps on rows arrive in
        // onFolderClick.
        adapter = new FolderPickerAdapter(this, this);

    }

    @Override
    public void onFolderClick(Folder folder) {
        // The folder is remembered so a later first load can reopen it automatically.
        selectedFolder = folder;

        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
        intent.putExtra("folder", folder);
        INextIntent nextIntent = config.getNextIntent();
        // The request code picks how the result is handled. RC_FOLDER_IMAGE_PICKER expects images
        // or a "photo" flag back, while RC_FOLDER_NEXT_STEP only finishes on OK.
        if (nextIntent == null) {
            startActivityForResult(intent, RC_FOLDER_IMAGE_PICKER);
        } else {
            startActivityForResult(intent, RC_FOLDER_NEXT_STEP);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // The spinner and the list are shown in turn, never together. The empty text is hidden in
        // both cases, and showEmpty is the only place that shows it.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void onFoldersLoaded(List<Image> images, List<Folder> folders) {
        // Null or empty folders show the empty state. On the first load only, a folder equal to
        // the static selectedFolder is reopened at once. Failing that, the last folder whose path
        // AlbumUtil treats as a camera folder is opened.
        if (folders != null && folders.size() > 0) {
            adapter.setData(folders);
            if (firstLoad) {
                firstLoad = false;
                Folder cameraFolder = null;
                for (Folder folder : folders) {
                    if (selectedFolder != null && folder.equals(selectedFolder)) {
                        onFolderClick(selectedFolder);
                        return;
                    }
                    if (AlbumUtil.isCameraFolder(folder.getPath())) {
                        cameraFolder = folder;
                    }
                }
                if (cameraFolder != null) {
                    onFolderClick(cameraFolder);
                }
            }
        } else {
            // Show error: No images
            showEmpty();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        String errorMessage = "Unknown Error";
        // Only a NullPointerException gets a specific message. Every other error, or a null
        // throwable, shows "Unknown Error".
        if (throwable != null && throwable instanceof NullPointerException) {
            errorMessage = "Images not exist";
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryLoad() {
        // Goes back through the permission check instead of calling loadFolders directly, so a
        // permission revoked in the meantime is requested again.
        checkStoragePermission();
    }

    @Override
    public void onImagesReady(List<Image> images) {
        INextIntent nextIntent = config.getNextIntent();
        // With no next intent, or an empty list, the list goes back to the caller under
        // "selectedImages". The cast requires the list to be an ArrayList at run time.
        if (nextIntent == null || images.size() <= 0) {

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(
                    "selectedImages",
                    (ArrayList<? extends Parcelable>) images);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Only the first image is passed on, for example the single file from a capture. The
            // rest of the list is ignored.
            File rotateImageFile = new File(images.get(0).getPath());

            switch (config.getNextAction()) {
                case CAPTURE:
                    Intent intent = new FaceCaptureActivityIntentBuilder(rotateImageFile)
                            .withNextIntent(nextIntent)
                            .build(this);
                    // Both next actions use RC_HISTORY, so an OK result from either finishes this
                    // activity with OK.
                    startActivityForResult(intent, RC_HISTORY);
                    break;
                case NULL:
                    Intent nextStepIntent = nextIntent.createIntent(this, rotateImageFile);
                    startActivityForResult(nextStepIntent, RC_HISTORY);
                    break;
            }
        }
    }


    private void checkStoragePermission() {
        int rc = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (rc == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            requestStoragePermission();
        }
    }

    private void loadFolders() {
        // Shutting down the previous loader before starting a new load keeps an older load from
        // overlapping the new one.
        presenter.resetLoader();
        presenter.loadFolders(config.isFolderMode());
    }

    private void requestStoragePermission() {

        Logger.t("ImageFolderActivity")
                .d((Object) "Write External permission is not granted. Requesting permission");

        final String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions(this,
                    permissions,
                    RC_WRITE_EXTERNAL_PERMISSION);

        } else {

            if (!preferences.isPermissionRequested("writeExternalRequested")) {
                preferences.setPermissionRequested("writeExternalRequested");

                ActivityCompat.requestPermissions(this,
                        permissions,
                        RC_WRITE_EXTERNAL_PERMISSION);

            } else {

                Snackbar snack = Snackbar.make(
                        mainLayout,
                        R.string.ef_msg_no_write_external_permission,
                        Snackbar.LENGTH_INDEFINITE);

                snack.setAction(R.string.ef_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAppSettings();
                    }
                });
                snack.show();
            }
        }
    }

    private void openAppSettings() {
        // The "package" URI opens this app's own details page in system settings.
        // FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.getPackageName(), null));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
