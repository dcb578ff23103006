/*
 * Binds one toolbar entry, an ImageToolbar.IconItem, to a LinearLayout holding a label. The item's
 * icon resource is set as the label's text icon through the shared adapter, its title resource
 * becomes the label text, and taps on the container go to the item's onClick. Dirty state works as
 * in the model bindings: bit 1 means a new or changed item and bit 2 means invalidateAll, and
 * executeBindings handles both under mask 3.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.ImageToolbar;

public class ItemIconBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView labelView;
    @Nullable
    private ImageToolbar.IconItem iconItem;
    /**
     * Lazily created and reused; setIconItem swaps the item it forwards to.
     */
    private OnClickListenerImpl clickListener;
    private long mDirtyFlags = -1L;

    public ItemIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 the container root and index 1 the label.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass apply the resources even before any item is set.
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
        // Only variable id 132 is accepted; other ids return false.
        if (132 == variableId) {
            this.setIconItem((ImageToolbar.IconItem)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIconItem(@Nullable ImageToolbar.IconItem iconItem) {
        // Moves the observable registration at slot 0 to the new item, so its field-0
        // notifications reach onIconItemChanged.
        this.updateRegistration(0, iconItem);
        this.iconItem = iconItem;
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
                return this.onIconItemChanged((ImageToolbar.IconItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onIconItemChanged(ImageToolbar.IconItem iconItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 and returns true to request a rebind; other ids are ignored.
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
        int iconItemIconRes = 0;
        long dirtyFlags = 0L;
        // Copy and reset under the lock, so later changes set fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int iconItemTitleRes = 0;
        OnClickListenerImpl iconItem = null;
        ImageToolbar.IconItem iconItem1 = this.iconItem;
        if ((dirtyFlags & 3L) != 0L) {
            // Without an item, both resource ids stay 0 and the listener stays null.
            if (iconItem1 != null) {
                iconItemTitleRes = iconItem1.getTitleRes();
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }
                iconItem = this.clickListener.setIconItem(iconItem1);
                iconItemIconRes = iconItem1.getIconRes();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.container.setOnClickListener(iconItem);
            DataBindingAdapters.setTextIcon(this.labelView, iconItemIconRes);
            // The title is passed as a resource id, so the label text is looked up from the app's
            // string resources.
            this.labelView.setText(iconItemTitleRes);
        }
    }

    @NonNull
    public static ItemIconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/item_icon_0".equals(view.getTag())) {
            return new ItemIconBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ImageToolbar.IconItem iconItem;

        public OnClickListenerImpl setIconItem(ImageToolbar.IconItem iconItem) {
            this.iconItem = iconItem;
            // Returns null for a null item so the container's click handler is cleared.
            return this.iconItem == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the item currently held.
            this.iconItem.onClick(view);
        }
    }
}
