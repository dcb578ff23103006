/*
 * Debug screen that, as soon as it is created, opens the screen built by
 * EditTextActivityIntentBuilder with a fixed string. When that screen returns RESULT_OK, it
 * decodes the returned image file into its ImageView and logs the path.
 */
package com.torbelor.psmaster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.face.EditTextActivityIntentBuilder;

import java.io.File;

public class DebugJumpActivity extends BaseActivity {
    @Bind(R.id.image_view)
    ImageView imageView;

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_jump);

        startActivityForResult(
                new EditTextActivityIntentBuilder(
                        "原始字符串"
                ).build(this),
                0
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled alike; the result intent must carry a File under faceFile.
        if (resultCode == RESULT_OK) {
            File oldFile = (File) data.getSerializableExtra("faceFile");
            Bitmap bitmap = BitmapFactory.decodeFile(oldFile.getAbsolutePath());

            imageView.setImageBitmap(bitmap);

            // The Object cast selects Logger's single-argument overload, so the path is not used
            // as a format string.
            Logger.d((Object) oldFile.getAbsolutePath());
        }
    }
}
