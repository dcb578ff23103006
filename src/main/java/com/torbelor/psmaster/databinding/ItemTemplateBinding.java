/*
 * Shows a TemplateView.TemplateItem's bookmark text in the title TextView of a row layout. It also
 * exposes the image and container views, found by id, for outside code to use directly. setItem
 * stores and observes the item, and changes to field 0 or field 10, or a call to invalidateAll,
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads getBookmarkText once
 * and writes it to the title. bind accepts only a view tagged with this layout's tag.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.template.TemplateView;
import com.torbelor.psmaster.view.ResizeDraweeView;

public class ItemTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array: image lands in slot 2 and the compare_btn
        // view in slot 3, which the constructor casts to FrameLayout as container.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.compare_btn, 3);
    }
    @Nullable
    private TemplateView.TemplateItem item;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout row;
    @NonNull
    private final TextView title;
    @NonNull
    public final ResizeDraweeView image;
    @NonNull
    public final FrameLayout container;

    public ItemTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the row, 1 the title, and 2 and 3 are the id-mapped views. The 1 passed
        // to super matches the single local id, 0, used by updateRegistration.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.image = (ResizeDraweeView) bindings[2];
        this.row = (LinearLayout) bindings[0];
        this.row.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; bit 0x1 comes from setItem or field 0, and bit
                // 0x2 from field 10.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 132 :
                setItem((TemplateView.TemplateItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TemplateView.TemplateItem item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TemplateView.TemplateItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TemplateView.TemplateItem item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A change with field id 10 gets its own bit 0x2, but executeBindings treats all three
            // bits alike through the mask 0x7, so it still refreshes the title.
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemBookmarkText = null;
        TemplateView.TemplateItem item = this.item;

        // 0x7 covers every bit, so any pending change recomputes the text; with a null item
        // itemBookmarkText stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.bookmarkText
                itemBookmarkText = item.getBookmarkText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null text here blanks the title instead of keeping the previous item's text.
            TextViewBindingAdapter.setText(this.title, itemBookmarkText);
        }
    }
    @NonNull
    public static ItemTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view tagged "layout/item_template_0" passes, while a view with no tag throws
        // with a message ending in "null".
        if (!"layout/item_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateBinding(bindingComponent, view);
    }
}
