/*
 * Shows the face template screen for a face image passed in the launch intent, hosting a fragment
 * in the root container. The image is read from the extras and handed to the template component
 * before super.onCreate. The component is cleared in releaseResources.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class LocalFaceTemplateActivity extends BaseActivity {
  @Extra File faceImage;

  @Override protected void releaseResources() {
    ComponentManager.getInstance().clearLocalFaceTemplateComponent();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // This runs before super.onCreate so that faceImage and the component exist before any
    // restored fragment is recreated.
    LocalFaceTemplateActivityIntentBuilder.injectExtras(getIntent(), this);

    ComponentManager.getInstance().createLocalFaceTemplateComponent(faceImage);

    super.onCreate(savedInstanceState);

    addRootLayout();

    if (getSupportFragmentManager().findFragmentById(R.id.root) == null) {
      addFragment(new LocalFaceTemplateFragment(), R.id.root);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // Request codes 1 and 2 are handled alike: success in either follow-up screen closes this
      // one with RESULT_OK. Cancels and any other request code leave the screen open.
      case 1:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
      case 2:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
    }
  }
}
