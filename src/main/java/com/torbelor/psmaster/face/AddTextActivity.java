/*
 * Reads originFile and template from the launching intent and builds the add-text and hot-text
 * components from them. It then hosts AddTextFragment in previewContainer and HotTextFragment in
 * hotTextContainer. Text clicked in the hot-text list is forwarded to the fragment's edit box.
 * When the result screen, started with request code 1, returns RESULT_OK, the activity passes OK
 * up and finishes. releaseResources drops both components.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.hottext.HotTextViewModel;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class AddTextActivity extends BaseActivity implements HotTextViewModel.ITextClickListener {
    @Extra JalvitiaFile originFile;
    @Extra Template template;
    private AddTextFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first, because createAddTextComponent reads the two fields it fills.
        AddTextActivityIntentBuilder.injectExtras(getIntent(), this);

        // Both components must exist before super.onCreate, because a fragment restored there
        // injects from them in its onCreate.
        ComponentManager.getInstance().createAddTextComponent(originFile, template);
        ComponentManager.getInstance().createHotTextComponent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);

        fragment = (AddTextFragment)getSupportFragmentManager()
                .findFragmentById(R.id.previewContainer);

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only on a fresh start; keeping the reference lets onTextClick reach it.
        if (fragment == null) {
            fragment = new AddTextFragment();
            addFragment(fragment, R.id.previewContainer);
        }

        // The same check keeps recreation from adding a second hot-text fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.hotTextContainer) == null) {
            addFragment(new HotTextFragment(), R.id.hotTextContainer);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Only RESULT_OK is passed on; any other result leaves this screen open for
                // further editing.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void releaseResources() {
        // Drops the two components created in onCreate; the next onCreate builds them again from
        // its own file and template.
        ComponentManager.getInstance().clearAddTextComponent();
        ComponentManager.getInstance().clearHotTextComponent();
    }

    @Override
    public void onTextClick(String text) {
        // Replaces the whole edit box content, and that also refreshes the overlay.
        fragment.setText(text);
    }
}
