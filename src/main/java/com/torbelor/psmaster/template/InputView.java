/*
 * Provides a reply input bar: a text field that drops line breaks, an optional picked image shown
 * as a small thumbnail, a clear-text button and a send button. The text and imagePath together
 * decide whether send is enabled, and each change to either ends in updateSendState. The owner
 * supplies an image through setImage after onImageRequested, and receives the text and image path
 * through onSend; clear resets both.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.KeyboardUtil;

public class InputView extends LinearLayout {
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.delete_image)
    View mDeleteImage;
    @Bind(R.id.edit)
    EditText mEditText;
    @Bind(R.id.delete)
    View mDeleteView;
    @Bind(R.id.send)
    View mSend;

    @OnClick(R.id.image)
    void onImageClick() {
        if (callback != null) {
            callback.onImageRequested();
        }
    }

    @OnClick(R.id.delete_image)
    void onDeleteImageClick() {
        clearImage();
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        mEditText.setText("");
    }

    @OnClick(R.id.send)
    void onSendClick() {
        if (callback != null) {
            callback.onSend(mEditText.getText().toString(), imagePath);
        }
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xfff5f3ee);
        // Children must be inflated into this layout before ButterKnife.bind, which looks the
        // bound fields up among them.
        inflate(context, R.layout.input, this);
        ButterKnife.bind(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 过滤掉换行符
                int length = s.length();
                // Walks backwards so removing a character does not shift the indices still to be
                // checked. Each replace triggers this method again, which may shorten the text
                // further, so the index is kept within the current length.
                for (int i = length; i > 0; i = Math.min(i - 1, s.length())) {
                    String c = s.subSequence(i - 1, i).toString();
                    if (c.equals("\n")) {
                        s.replace(i - 1, i, "");
                    }
                }

                // INVISIBLE rather than GONE, so the clear button keeps its space while there is
                // no text.
                if (s.length() == 0) {
                    mDeleteView.setVisibility(INVISIBLE);
                } else {
                    mDeleteView.setVisibility(VISIBLE);
                }
                updateSendState();
            }
        });
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Path of the picked image, or null when none; sent with the text and counted as content when
     * enabling send.
     */
    private String imagePath;

    public void setImage(String path) {
        imagePath = path;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mImage
                .getLayoutParams();
        // The image view's current width and height are passed in as the decode size.
        final Bitmap bitmap = BitmapUtil.decodeSampledFile(imagePath, mImage.getWidth(),
                mImage.getHeight());
        float width, height;
        // The longer side is set to 38dp and the other scaled to keep the ratio: a 400x200 bitmap
        // becomes 38dp by 19dp, a 200x400 one 19dp by 38dp.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            width = SizeUtil.dpToPx(38, getContext());
            height = width * bitmap.getHeight() / bitmap.getWidth();
        } else {
            height = SizeUtil.dpToPx(38, getContext());
            width = height * bitmap.getWidth() / bitmap.getHeight();
        }

        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        mImage.requestLayout();
        // The bitmap and delete button are applied in a posted runnable, after the layout request
        // just made.
        mImage.post(new Runnable() {
            @Override
            public void run() {
                mImage.setImageBitmap(bitmap);
                mDeleteImage.setVisibility(VISIBLE);
            }
        });

        updateSendState();
    }

    public void focusInput() {
        // Posted so focus and the keyboard are requested after work already queued on the view.
        post(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                KeyboardUtil.showKeyboard(getContext(), mEditText);
            }
        });
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getContext(), mEditText);
    }

    public String getText() {
        return mEditText.getText()
                .toString();
    }

    public void clear() {
        clearImage();
        mEditText.setText("");
    }

    /**
     * Returns the image view to the placeholder icon at wrap-content size.
     */
    private void clearImage() {
        imagePath = null;
        mDeleteImage.setVisibility(GONE);
        mImage.setImageResource(R.drawable.icon_image);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mImage
                .getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        updateSendState();
    }

    /**
     * True when either text or an image is present; e.g. an image with empty text still enables
     * send.
     */
    private boolean hasContent() {
        return !TextUtils.isEmpty(mEditText.getText()
                .toString()) || !TextUtils.isEmpty(imagePath);
    }

    private void updateSendState() {
        mSend.setEnabled(hasContent());
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onImageRequested();

        void onSend(String text, String imagePath);
    }
}
