/*
 * Full-screen text editor that shows the intent's starting text, lets the user type or pick a
 * phrase from an embedded HotTextFragment, and returns the text as the "result" extra with
 * RESULT_OK. Keyboard open and close events from SizeUtil.KeyboardListener go through
 * updateModeButton, which keeps keyboardVisible and the mode button's icon in step.
 * changeModeClick reads that flag to hide or show the keyboard. The hot-text component created in
 * preCreate is cleared in releaseResources.
 */
package com.torbelor.psmaster.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.hottext.HotTextViewModel;

import javax.inject.Inject;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class EditTextActivity extends BaseNoFragmentActivity implements SizeUtil.OnKeyboardChangeListener, HotTextViewModel.ITextClickListener {
    @Bind(R.id.editText)
    EditText editText;

    @Bind(R.id.hotTextContainer)
    FrameLayout hotTextContainer;

    @Bind(R.id.root)
    View root;

    @Bind(R.id.btnChangeMode)
    ImageView btnChangeMode;

    /**
     * Filled by EditTextActivityIntentBuilder.bindExtras in handleArguments; null when the
     * launching intent has no "text" key.
     */
    @Extra
    String text;

    @Inject
    KeyboardHeightCache keyboardHeightCache;

    private SizeUtil.KeyboardListener keyboardListener;

    @OnClick(R.id.btnClear)
    public void clearClick(View view) {
        editText.setText("");
    }

    /**
     * Starts true, so a click before any keyboard event tries to hide the keyboard; afterwards
     * only updateModeButton changes it.
     */
    private boolean keyboardVisible = true;

    @OnClick(R.id.btnChangeMode)
    public void changeModeClick(View view) {
        // The action follows the last state the keyboard listener reported, not a toggle of its
        // own, so the icon changes only once the keyboard really opens or closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (keyboardVisible) {
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        } else {
            imm.showSoftInput(editText, 0);
        }
    }

    @OnClick(R.id.empty)
    public void emptyClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("result", editText.getText().toString());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_edit_text, container, true);
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.hotTextContainer);

        // After recreation the fragment manager restores the existing HotTextFragment into the
        // container, so a new one is added only when none is found, which avoids two stacked
        // copies.
        if (null == fragment) { // Add the fragment
            fragment = new HotTextFragment();

            // add fragment to activity
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.hotTextContainer, fragment);
            ft.commit();
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // Relies on text having been bound in handleArguments and keyboardHeightCache injected in
        // preCreate.
        editText.setText(text);

        keyboardListener = new SizeUtil.KeyboardListener(keyboardHeightCache, root, this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
        EditTextActivityIntentBuilder.bindExtras(getIntent(), this);
    }

    @Override
    protected void preCreate() {
        // Injection from the application component fills keyboardHeightCache. The
        // hot-text component made next is paired with clearHotTextComponent in releaseResources.
        ComponentManager.getInstance()
                .getApplicationComponent()
                .inject(this);
        ComponentManager.getInstance()
                .createHotTextComponent(this);
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearHotTextComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the layout listener registered in onViewsReady so it stops calling back into
        // this activity.
        root.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
    }

    @Override
    public void onTextClick(String text) {
        // Clearing first and then appending replaces the whole contents with the tapped phrase.
        editText.setText("");
        editText.append(text);
    }

    /**
     * Guards the one-time sizing of hotTextContainer in onKeyboardOpened.
     */
    private boolean heightApplied = false;

    @Override
    public void onKeyboardOpened(int visibleHeight, int keyboardHeight) {
        if (!heightApplied) {
            ViewGroup.LayoutParams params = hotTextContainer.getLayoutParams();
            // The container keeps the first reported keyboard height, e.g. 800 px, even if later
            // openings report a different height.
            params.height = keyboardHeight;
            hotTextContainer.setLayoutParams(params);

            heightApplied = true;
        }

        updateModeButton(true);
    }

    @Override
    public void onKeyboardClosed(int visibleHeight) {
        updateModeButton(false);
    }

    private void updateModeButton(boolean isKeyboardOpen) {
        keyboardVisible = isKeyboardOpen;

        int icon = isKeyboardOpen ? R.drawable.btn_keyboard : R.drawable.btn_text;
        btnChangeMode.setImageResource(icon);
    }
}
