/*
 * Binds a single TextView, the layout's root, to a TemplateEditPageApplyItem so that tapping the
 * view calls the item's onClick. setItem (or setVariable) stores the item and registers for its
 * change notifications, and onFieldChange and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits and installs or clears the click
 * listener. bind wraps an already inflated view and rejects any view whose tag is not this
 * layout's tag.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torbelor.psmaster.face.TemplateEditPageApplyItem;

public class ItemTemplateApplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private OnClickListenerImpl onClickListener;
    @Nullable
    private TemplateEditPageApplyItem item;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. Bit
     * 0x1 marks a new or changed item and 0x2 a full rebind; executeBindings tests both through
     * the mask 0x3.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView applyButton;

    public ItemTemplateApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.applyButton = (TextView) bindings[0];
        // Clears the tag that mapBindings matched on, once the view has been captured in the
        // field.
        this.applyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // 132 is the only variable id accepted; any other id leaves the item untouched and
            // returns false so the caller knows nothing was applied.
            case 132 :
                setItem((TemplateEditPageApplyItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageApplyItem item) {
        // Registers the item under local id 0, replacing any earlier registration, which routes
        // its property changes into onFieldChange below.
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
                return onChangeItem((TemplateEditPageApplyItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TemplateEditPageApplyItem item, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty; every other id returns false and triggers no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Clearing under the same lock that setItem and onChangeItem use means a change
            // arriving during this pass sets a fresh bit and gets its own pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        TemplateEditPageApplyItem item = this.item;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item::onClick
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                // One listener instance is reused across rebinds; setValue only swaps the item it
                // forwards to.
                itemOnClickAndroidViewViewOnClickListener = onClickListener.setValue(item);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the local stays null, so this removes any earlier handler rather
            // than leaving one pointing at a stale item.
            this.applyButton.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ItemTemplateApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_template_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateApplyBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateEditPageApplyItem value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
        public OnClickListenerImpl setValue(TemplateEditPageApplyItem value) {
            this.value = value;
            // Returns null for a null value, so a null item never yields a listener whose onClick
            // would dereference null.
            return value == null ? null : this;
        }
    }
}
