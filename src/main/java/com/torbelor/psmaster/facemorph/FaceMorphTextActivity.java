/*
 * Screen for typing a line of text: the text is mirrored into a preview TextView, a clear button
 * shows only while there is text, and the text goes back to the caller as the activity result when
 * the screen closes. preCreate injects the keyboard height cache that onViewsReady reads, so
 * injection has to happen before onViewsReady. A placeholder sized to the cached keyboard height
 * appears when the edit field is clicked and collapses when the keyboard listener reports the
 * keyboard closed.
 */
package com.torbelor.psmaster.facemorph;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.util.KeyboardUtil;

import javax.inject.Inject;

public class FaceMorphTextActivity extends BaseNoFragmentActivity {
    @Inject
    KeyboardHeightCache keyboardHeightCache;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    @Bind(R.id.btnClear)
    View mBtnClear;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.editText)
    EditText mEt;
    @Bind(R.id.root_view)
    View mRootView;
    @Bind(R.id.place_holder)
    View mPlaceHolder;

    /**
     * Emptying the field fires afterTextChanged, which hides the clear button and empties the
     * preview.
     */
    @OnClick(R.id.btnClear)
    void clear() {
        mEt.setText("");
    }

    /**
     * Fills keyboardHeightCache; onViewsReady dereferences it, so this must run first.
     */
    @Override
    protected void preCreate() {
        ComponentManager.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected void handleArguments(Bundle bundle) {

    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_face_morph_text, parent);
    }

    @Override
    public void onViewsReady() {
        // Global layout listener on the root view that reports keyboard open and close; only the
        // close event is acted on, to collapse the placeholder.
        keyboardListener = new SizeUtil.KeyboardListener(keyboardHeightCache, mRootView, new SizeUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight, int panelHeight) {

            }

            @Override
            public void onKeyboardClosed(int panelHeight) {
                mPlaceHolder.setVisibility(View.GONE);
            }
        });
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        // Reserves space equal to the last known keyboard height; setLayoutParams is called again
        // so the changed height takes part in the next layout pass.
        ViewGroup.LayoutParams layoutParams = mPlaceHolder.getLayoutParams();
        layoutParams.height = keyboardHeightCache.getHeight();
        mPlaceHolder.setLayoutParams(layoutParams);

        mEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlaceHolder.setVisibility(View.VISIBLE);
            }
        });

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty string hides the clear button; any character, even a single space,
                // shows it.
                if (TextUtils.isEmpty(s.toString())) {
                    mBtnClear.setVisibility(View.GONE);
                } else {
                    mBtnClear.setVisibility(View.VISIBLE);
                }

                mTv.setText(s.toString());
            }
        });

        // After 300 ms, performClick runs the click listener above so the placeholder is shown,
        // then the field takes focus and the soft keyboard is requested.
        mEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEt.performClick();
                mEt.requestFocus();
                KeyboardUtil.showKeyboard(FaceMorphTextActivity.this, mEt);
            }
        }, 300);
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Routes through onBackPressed, the same path as the system back key, rather than calling
     * finish directly.
     */
    @OnClick(R.id.btnFinish)
    void onFinishClick() {
        onBackPressed();
    }

    /**
     * Every exit that reaches finish, back included, returns RESULT_OK with the current text under
     * the "result" extra, so an empty field yields an empty string, not a cancel.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("result", mEt.getText().toString());

        setResult(Activity.RESULT_OK, intent);

        super.finish();
    }
}
