/*
 * Hosts the image-filter screen. It adds the root layout and an ImageFilterFragment only when no
 * fragment is already found under R.id.root, so a recreated activity keeps the fragment the
 * fragment manager restored. On release it clears the image-filter board component.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

public class ImageFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addRootLayout();

        // A restored fragment is found here, which prevents stacking a second copy on top of it.
        if ((ImageFilterFragment) getSupportFragmentManager().findFragmentById(R.id.root) == null) {
            addFragment(new ImageFilterFragment(), R.id.root);
        }
    }

    @Override
    protected void releaseResources() {
        // Drops the board component held by ComponentManager when the activity releases its
        // resources.
        ComponentManager.getInstance().clearImageFilterPicBoardComponent();
    }
}
