/*
 * Hosts the sticker editing screen. onCreate creates the paste board dependency component from the
 * smear target component before it finds or adds the fragment, so the fragment can inject from it.
 * Clicks on text stickers open text editing under a child component, and Back first closes the
 * fragment's sticker library if it is open.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.TextPastePic;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.dagger.component.ImagePastePicBoardComponent;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

/**
 * 贴纸编辑活动
 */
public class ImagePasteActivity extends BaseActivity implements PastePicBaseRender.IItemClick {
    private ImagePasteContract.View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment lookup that uses R.id.root.
        addRootLayout();

        ComponentManager componentManager = ComponentManager.getInstance();
        componentManager.createImagePastePicBoardComponent(
                componentManager.getSmearTargetComponent(),
                new ImagePastePicBoardPresenterModule(this),
                new ImagePasteDataSourceModule()
        );

        // After recreation the existing fragment is reused rather than added twice.
        ImagePasteFragment fragment = (ImagePasteFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        if (fragment == null) {
            fragment = new ImagePasteFragment();
            addFragment(fragment, R.id.root);
        }

        // Kept as the view interface so onBackPressed can ask it to close the library.
        view = fragment;
    }

    @Override
    protected void releaseResources() {
        // Clears the component that onCreate created.
        ComponentManager.getInstance().clearImagePastePicBoardComponent();
    }

    @Override
    public void onItemClick(IPastePic pic) {
        // Only text stickers react to clicks; other sticker types are ignored.
        if (pic instanceof TextPastePic) {
            // The text edit component is built from the current board component before
            // TextEditActivity starts, so it already exists when that activity needs it.
            ImagePastePicBoardComponent parent = ComponentManager.getInstance().getImagePastePicBoardComponent();
            ComponentManager
                    .getInstance()
                    .createTextEditComponent(
                            parent
                    );

            Intent intent = new Intent(this, TextEditActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity handles Back itself only when the library was not open.
        if (!view.closePasteLibIfOpen()) {
            super.onBackPressed();
        }
    }
}
