/*
 * Hosts FaceCaptureFragment for one face-capture session. onCreate binds the intent extras, hands
 * them to a newly created face-capture component, and adds the fragment to the root container
 * unless one was restored. releaseResources clears that component. When the fragment starts a
 * follow-up screen with REQUEST_CODE, an OK result from that screen finishes this activity with OK
 * as well.
 */
package com.torbelor.psmaster.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class FaceCaptureActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1;

    @Nullable
    @Extra
    Integer title;

    @Extra
    File imageFile;

    @Nullable
    @Extra
    INextIntent nextIntent;

    @Nullable @Extra Boolean saveCaptureToFaceHistory = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        FaceCaptureActivityIntentBuilder.bindExtras(getIntent(), this);
        // Must come before super.onCreate: a restored FaceCaptureFragment is recreated during
        // super.onCreate, and its onCreate injects itself from this component.
        ComponentManager.getInstance().createFaceCaptureComponent(title, imageFile, nextIntent, saveCaptureToFaceHistory);

        super.onCreate(savedInstanceState);
        addRootLayout();

        FaceCaptureFragment faceCaptureFragment =
                (FaceCaptureFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.root);
        if (null == faceCaptureFragment) {
            FaceCaptureFragment fragment = new FaceCaptureFragment();

            // add fragment to activity
            addFragment(fragment, R.id.root);
        }
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearFaceCaptureComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                // Any other result code, such as a cancel, leaves this activity running.
                if (Activity.RESULT_OK == resultCode) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
