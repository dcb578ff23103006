/*
 * Backs one editable text field in the template editing list. bind captures the EditText and
 * installs a focus listener that forwards focus changes to the callback. Typed text arrives
 * through onTextChanged, which updates the stored text and the clear button's visibility. setText,
 * used by the clear click, writes to both the model and the EditText, so it needs bind to have run
 * first.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemTemplateTextBinding;

public class TemplateEditPageTextItem extends BaseJalvitiaListItem {
    private String text;
    private int index;
    private int maxLength;
    private Context context;
    private Callback callback;
    private EditText editText;

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            callback.onFocusChange(TemplateEditPageTextItem.this, hasFocus);
        }
    };

    public TemplateEditPageTextItem(int index, int maxLength, Context context, Callback callback) {
        this.index = index;
        this.maxLength = maxLength;
        this.context = context;
        this.callback = callback;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the model copy current; the notification lets bound expressions such as the clear
        // button's visibility evaluate again.
        this.text = s.toString();
        notifyPropertyChanged(36);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_edit_page_text_item;
    }

    @Bindable
    public int getButtonVisibility() {
        // Hidden while the text is null or empty, but INVISIBLE keeps its layout space, so the
        // field does not shift when it appears.
        return TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public String getText() {
        return text;
    }

    public String getLabel() {
        // One-based label, so index 0 is shown with 1.
        return context.getString(R.string.text_name, index + 1);
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        super.bind(holder);
        ItemTemplateTextBinding binding = (ItemTemplateTextBinding) holder.getBinding();
        // Kept so that setText can push text into the view; it stays null until bind runs.
        this.editText = binding.editText;
        editText.setOnFocusChangeListener(focusListener);
    }

    public EditText getEditText() {
        return editText;
    }

    public void onClick(View view) {
        // Clears both the model and the field through the same path as any other programmatic text
        // change.
        this.setText("");
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(36);
        this.editText.setText(text);
        // Moves the cursor to the end of the new text; with an empty string that is position 0.
        this.editText.setSelection(text.length());
    }

    public interface Callback {
        void onFocusChange(TemplateEditPageTextItem item, boolean hasFocus);
    }
}
