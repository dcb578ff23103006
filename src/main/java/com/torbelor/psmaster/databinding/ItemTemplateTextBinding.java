/*
 * Binds one TemplateEditPageTextItem to a row of four views: a label TextView, an EditText, an
 * ImageButton and their LinearLayout root. Setters and observed property changes only set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one step and rewrites only the views they cover. Bit 0x1 marks a new or wholly
 * changed item, 0x8 marks invalidateAll, and 0x2 and 0x4 mark the two observed properties. Edits
 * in the box and clicks on the button go back to the item through two reused listener objects.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.face.TemplateEditPageTextItem;

public class ItemTemplateTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind with a non-null item and then re-pointed at each new item, so the
     * same object stays on the button across rebinds.
     */
    private OnClickListenerImpl clickListener;
    private OnTextChangedImpl textChangedListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 at once.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EditText editText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageButton imageButton;
    @NonNull
    private final TextView textView;
    // variables
    @Nullable
    private TemplateEditPageTextItem item;

    public ItemTemplateTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setItem registers as slot 0.
        super(bindingComponent, root, 1);
        // Collects the row's four views; the casts below read index 0 as the root, 1 as the label,
        // 2 as the edit box and 3 as the button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.imageButton = (ImageButton) bindings[3];
        this.imageButton.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because every mask executeBindings tests
            // includes 0x8, so the next pass rewrites all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 132 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (132 == variableId) {
            setItem((TemplateEditPageTextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageTextItem item) {
        // Moves the change registration from the previous item to this one, so the old item's
        // property changes stop marking this row dirty.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item registered in setItem.
                return onChangeItem((TemplateEditPageTextItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TemplateEditPageTextItem Item, int fieldId) {
        // Field id 0 means the whole item changed and is treated like a new item; ids 43 and 36
        // each set their own bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        com.torbelor.psmaster.databinding.ItemTemplateTextBinding.OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        int itemButtonVisibility = 0;
        java.lang.String itemLabel = null;
        com.torbelor.psmaster.databinding.ItemTemplateTextBinding.OnTextChangedImpl itemOnTextChangedAndroidWidgetTextViewBindingAdapterOnTextChanged = null;
        // Read once into a local, so the whole pass uses one item even if setItem runs meanwhile.
        TemplateEditPageTextItem item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x8|0x2|0x1: the text is re-read on a full invalidate, on a new item, or
                // on a change with field id 43, but not for field id 36. With a null item itemText
                // stays null and the box is emptied.
                if ((dirtyFlags & 0xbL) != 0 && item != null) {
                    // read item::getText
                    itemText = item.getText();
                }
                // 0xd is 0x8|0x4|0x1, so the visibility follows field id 36; with a null item it
                // stays 0, which is View.VISIBLE.
                if ((dirtyFlags & 0xdL) != 0 && item != null) {
                    // read item::getButtonVisibility
                    itemButtonVisibility = item.getButtonVisibility();
                }
        }
        // 0x9 covers only a new item or a full invalidate, so the label and both listeners do not
        // follow property changes.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item::getLabel
                    itemLabel = item.getLabel();

                    if (this.textChangedListener == null) {
                        this.textChangedListener = (OnTextChangedImpl) new OnTextChangedImpl();
                    }
                    // For a non-null item setItem returns the listener itself, so the existing
                    // instance is rebound and no new one is built.
                    itemOnTextChangedAndroidWidgetTextViewBindingAdapterOnTextChanged = this.textChangedListener.setItem(item);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    if (this.clickListener == null) {
                        this.clickListener = (OnClickListenerImpl) new OnClickListenerImpl();
                    }
                    itemOnClickAndroidViewViewOnClickListener = this.clickListener.setItem(item);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.editText, itemText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This runs after the box text was set above. Because the shared listener was already
            // re-pointed, on a later item swap the new item can receive its own text through
            // onTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, itemOnTextChangedAndroidWidgetTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setText(
                    this.textView, itemLabel);
            this.imageButton.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageButton.setVisibility(itemButtonVisibility);
        }
    }

    @NonNull
    public static ItemTemplateTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; any other tag, including null, throws
        // RuntimeException.
        if (!"layout/item_template_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateTextBinding(bindingComponent, view);
    }
    /**
     * Re-pointed by setItem instead of being recreated. onClick relies on a non-null item, which
     * holds because executeBindings installs this listener only after setItem was given one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TemplateEditPageTextItem item;
        public OnClickListenerImpl setItem(TemplateEditPageTextItem item) {
            this.item = item;
            // Returning null for a null item lets the same call clear the view's listener.
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.item.onClick(view);
        }
    }
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private TemplateEditPageTextItem item;
        /**
         * Behaves like the click listener's setItem: a null item yields null, which clears the
         * callback.
         */
        public OnTextChangedImpl setItem(TemplateEditPageTextItem item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.item.onTextChanged(text, start, before, count);
        }
    }

}
