/*
 * Lets the user crop the image at imagePath and passes the result to the profile editor. Once the
 * views are ready, a posted task decodes the image downsampled to the crop widget's size, shows it
 * and sets the widget's minimum scale. OK saves the cropped bitmap as a PNG cache file created by
 * FileManager and starts EditProfileActivity with that file's path in the "avatarPath" extra,
 * which EditProfileActivity reads in onNewIntent. preCreate must inject fileManager before ok()
 * can create that file.
 */
package com.torbelor.psmaster.personal;

import activitystarter.Arg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.ImageCropView2;

import javax.inject.Inject;

public class CropAvatarActivity extends BaseNoFragmentActivity {
    @Inject
    FileManager fileManager;
    /**
     * CropAvatarActivityStarter.fill sets this, preferring the saved state over the launching
     * intent.
     */
    @Arg
    String imagePath;

    @Bind(R.id.crop_widget)
    ImageCropView2 mCropWidget;

    @OnClick(R.id.btnBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnOk)
    void ok() {
        // The bitmap comes from the widget's current crop area, so it reflects whatever zoom and
        // pan the user applied.
        Bitmap croppedBitmap = mCropWidget.getCroppedBitmap();
        JalvitiaFileDesc fileDesc = JalvitiaFileDesc.builder()
                .setFileDir(FileDir.CACHE)
                .setFileType(FileType.PNG)
                .setFileSource(FileSource.OTHERS)
                .build();
        JalvitiaFile file = fileManager.createFile(fileDesc);

        BitmapUtil.saveAsPng(croppedBitmap, file.getFile()
                .getAbsolutePath());

        Intent intent = new Intent(this, EditProfileActivity.class);
        // CLEAR_TOP removes any activities above an existing EditProfileActivity in the task, this
        // crop screen included, rather than stacking a second editor.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("avatarPath", file.getFile().getAbsolutePath());

        startActivity(intent);
    }

    @Override
    protected void preCreate() {
        // Injection has to happen here, before ok() can be clicked, because ok() dereferences
        // fileManager.
        ComponentManager.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup content, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_crop_avatar, content);
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onViewsReady() {
        // Read the image bounds first, then decode it downsampled to the widget's size
        mCropWidget.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this to the widget's message queue, so it runs after onViewsReady
                // returns and reads the widget's laid-out width and height.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // In this bounds-only pass no pixels are decoded; only the image's outWidth and
                // outHeight are filled into options.
                options.inJustDecodeBounds = true;
                ImageFileUtil.decodeFileWithOrientation(imagePath, options);

                int inSampleSize = SizeUtil.calculateInSampleSize(options, mCropWidget.getWidth(),
                        mCropWidget.getHeight());
                // The same options object is reused with bounds mode switched off, so the second
                // decode uses the sample size and returns a real bitmap.
                options.inJustDecodeBounds = false;
                options.inSampleSize = inSampleSize;

                Bitmap bitmap = ImageFileUtil.decodeFileWithOrientation(imagePath, options);
                mCropWidget.setImageBitmap(bitmap);

                // This is the fit-inside factor. For a 1080x1080 widget and a 2000x1000 bitmap it
                // is min(0.54, 1.08) = 0.54, so the shown image is 1080x540.
                float scale = Math.min((float) mCropWidget.getWidth() / bitmap.getWidth(),
                        (float) mCropWidget.getHeight() / bitmap.getHeight());
                float bitmapWidth = bitmap.getWidth() * scale;
                float bitmapHeight = bitmap.getHeight() * scale;

                // The result is 254dp in pixels divided by the shorter shown side. Continuing the
                // example at density 3, 762 / 540 ≈ 1.41 is passed as the widget's minimum scale.
                float minScale = SizeUtil.dpToPx(254.0F, CropAvatarActivity.this) /
                        Math.min(bitmapWidth, bitmapHeight);
                mCropWidget.setMinScale(minScale);
            }
        });
    }
}
