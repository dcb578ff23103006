/*
 * Binds a TemplateEditPageSketchItem to a FrameLayout holding a SimpleDraweeView: the frame's top
 * padding comes from the item's index, and the image shows the item's uri without resizing.
 * setItem stores and observes the item. A field 0 change marks everything dirty, while field 89
 * sets a separate bit that refreshes only the padding. executeBindings takes and clears the bits
 * under the lock, then reads and applies each value only when its mask matches.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.face.TemplateEditPageSketchItem;

public class ItemTemplateSketchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private TemplateEditPageSketchItem item;
    /**
     * Bits: 0x1 is a new item or a field 0 change, 0x2 is field 89, and 0x4 is the full rebind set
     * by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final SimpleDraweeView image;

    public ItemTemplateSketchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                setItem((TemplateEditPageSketchItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageSketchItem item) {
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
                return onChangeItem((TemplateEditPageSketchItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TemplateEditPageSketchItem item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 89 sets bit 0x2, which is in 0x7 but not in 0x5, so it refreshes the padding
            // and leaves the image alone.
            case 89: {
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
        Uri itemImageUri = null;
        TemplateEditPageSketchItem item = this.item;
        int itemIndex = 0;

        // Example: a field 89 change gives dirtyFlags 0x2; 0x2 & 0x7 is nonzero, so getIndex is
        // read, but 0x2 & 0x5 is zero, so getImageUri is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.imageUri
                    itemImageUri = item.getImageUri();
                }
            }
            // getIndex has no inner mask, so any dirty bit reads it.
            if (item != null) {
                // read item.index
                itemIndex = item.getIndex();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item, index 0 is passed to the padding adapter.
            DataBindingAdapters.bindPaddingTop(this.root, itemIndex);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the no-resize image adapter from the psmaster DataBindingAdapters rather than
            // bindImageUri.
            DataBindingAdapters.bindImageUriNoResize(this.image, itemImageUri);
        }
    }
    @NonNull
    public static ItemTemplateSketchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws before any view is read when the tag does not match this layout.
        if (!"layout/item_template_sketch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateSketchBinding(bindingComponent, view);
    }
}
