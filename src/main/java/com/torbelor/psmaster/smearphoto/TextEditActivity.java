/*
 * Hosts TextEditFragment in the root layout and clears the text edit component when resources are
 * released.
 */
package com.torbelor.psmaster.smearphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

public class TextEditActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addRootLayout();

    TextEditFragment fragment =
        (TextEditFragment) getSupportFragmentManager().findFragmentById(R.id.root);

    // After recreation the fragment manager restores the existing fragment, so a new one is added
    // only on first creation.
    if (fragment == null) {
      fragment = new TextEditFragment();
      addFragment(fragment, R.id.root);
    }
  }

  @Override
  protected void releaseResources() {
    ComponentManager.getInstance().clearTextEditComponent();
  }
}
