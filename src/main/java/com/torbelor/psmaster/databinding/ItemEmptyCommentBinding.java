/*
 * Binds an empty-state row to an EmptyItem: the item's icon resource becomes the container's
 * background and its message fills the text view. setEmptyItem or a whole-object change from the
 * item marks dirty bit 1, and invalidateAll marks bit 2. executeBindings applies both values
 * whenever either bit is set, using 0 and null when no item is set.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.template.vm.EmptyItem;

public class ItemEmptyCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView messageView;
    @Nullable
    private EmptyItem emptyItem;
    private long mDirtyFlags = -1L;

    public ItemEmptyCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root LinearLayout and index 1 the message text; the
        // casts rely on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass after construction write both views even before an item
            // is set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 132; the cast throws ClassCastException if a non-EmptyItem is
        // passed with that id.
        if (132 == variableId) {
            this.setEmptyItem((EmptyItem)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyItem(@Nullable EmptyItem emptyItem) {
        // Moves the property-change listener at slot 0 from the old item to this one.
        this.updateRegistration(0, emptyItem);
        this.emptyItem = emptyItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onEmptyItemChanged((EmptyItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onEmptyItemChanged(EmptyItem emptyItem, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification (field id 0) triggers a rebind; notifications for
            // individual properties return false and leave the views unchanged.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int emptyItemIconRes = 0;
        long dirtyFlags = 0L;
        // Read and reset under the lock so that bits set during binding survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String emptyItemMessage = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves the resource id at 0 and the message null, and both views then
            // receive those values.
            if (this.emptyItem != null) {
                emptyItemIconRes = this.emptyItem.getIconRes();
                emptyItemMessage = this.emptyItem.getMessage();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The icon resource is applied as the container background through the shared adapter,
            // not to an image view.
            DataBindingAdapters.setBackgroundResource(this.container, emptyItemIconRes);
            TextViewBindingAdapter.setText(this.messageView, emptyItemMessage);
        }
    }

    @NonNull
    public static ItemEmptyCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/item_empty_comment_0".equals(view.getTag())) {
            return new ItemEmptyCommentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
