/*
 * Hosts the local face history list and passes on the chosen face. Without a next-intent factory
 * it returns the face to its caller. With one, it starts that next screen and relays that screen's
 * success. The dependency component is created before the fragment is added and cleared in
 * releaseResources.
 */
package com.torbelor.psmaster.face;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

public class LocalFaceHistoryActivity extends BaseActivity
  implements LocalFaceHistoryFragment.IReturnResult {
  @Arg
  INextIntent nextIntent;

  @Override protected void releaseResources() {
    ComponentManager.getInstance().clearLocalFaceHistoryComponent();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityStarter.fill(this);
    super.onCreate(savedInstanceState);

    // This must exist before the fragment's view is created, because the fragment injects itself
    // from this component in onViewCreated.
    ComponentManager.getInstance().createLocalFaceHistoryComponent();
    addRootLayout();

    // After recreation, the restored fragment is already in the root container, so a new one is
    // added only on first creation.
    if (getSupportFragmentManager().findFragmentById(R.id.root) == null) {
      addFragment(new LocalFaceHistoryFragment(), R.id.root);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Request code 1 is the next screen started in onFaceSelected. Success there closes this
      // screen with RESULT_OK, while a cancel leaves the list open for another choice.
      case 1:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
    }
  }

  @Override public void onFaceSelected(File face) {
    // With no next step, the File goes straight back to the caller under the "historyFace" extra.
    if (nextIntent == null) {
      Intent data = new Intent();
      data.putExtra("historyFace", face);

      setResult(RESULT_OK, data);
      finish();
    } else {
      startActivityForResult(nextIntent.createIntent(this, face), 1);
    }
  }
}
