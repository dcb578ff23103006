/*
 * Binds a TemplateEditPageItem to a btn_set_template_item row: a LinearLayout root holding a
 * SimpleDraweeView thumbnail and a label. setItem and the item's property callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the affected parts: thumbnail background, thumbnail image URI, root
 * click listener and label text.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.face.TemplateEditPageItem;

public class BtnSetTemplateItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, since all three views are bound through tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final SimpleDraweeView thumbnail;
    // variables
    @Nullable
    private TemplateEditPageItem item;
    // listeners
    private OnClickListenerImpl listener;
    /**
     * Bit 0x1 is a new item, 0x2 is field id 1, 0x4 is field id 63, and 0x8 is a full
     * invalidation. The initial -1 marks everything, and the constructor resets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public BtnSetTemplateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used as local field id 0 for the item.
        super(bindingComponent, root, 1);
        // Three slots: 0 the root, 1 the thumbnail, 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.thumbnail = (SimpleDraweeView) bindings[1];
        this.thumbnail.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used in executeBindings (0xf, 0xd, 0xb, 0x9), so it
                // refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Only variable id 132 is accepted; any other id returns false and changes nothing.
        if (132 == variableId) {
            setItem((TemplateEditPageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageItem item) {
        // Moves observable slot 0 to the new item so its property changes reach onFieldChange.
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
                return onChangeItem((TemplateEditPageItem) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed item property.
    private boolean onChangeItem(TemplateEditPageItem Item, int fieldId) {
        // Field id 0 sets the same bit as a new item, refreshing every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id returns false, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during this pass set new bits for the next
            // one.
            mDirtyFlags = 0;
        }
        TemplateEditPageItem item = this.item;
        Uri itemThumbnailUri = null;
        int itemIconBackground = 0;
        View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        String itemLabel = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Field id 63 sets 0x4: 0x4 & 0xd is nonzero, while 0x4 & 0xb and 0x4 & 0x9 are zero,
            // so only the image URI is re-read and re-applied.
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                itemThumbnailUri = item.getImageUri();
            }
            if ((dirtyFlags & 0xbL) != 0 && item != null) {
                itemIconBackground = item.getBackgroundRes();
            }
            // The listener and label share mask 0x9, so they change only for a new item or a full
            // invalidation; with a null item both stay null, which clears the click handler and
            // the text.
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                }
                itemOnClickAndroidViewViewOnClickListener = listener.setItem(item);
                itemLabel = item.getItemName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                    DataBindingAdapters.setBackgroundResource(this.thumbnail, itemIconBackground);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    ImageViewBindingAdapter.setImageUri(this.thumbnail, itemThumbnailUri);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                    this.root.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
                    TextViewBindingAdapter.setText(this.label, itemLabel);
        }
    }

    @NonNull
    public static BtnSetTemplateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from btn_set_template_item, reporting its actual tag.
        if (!"layout/btn_set_template_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtnSetTemplateItemBinding(bindingComponent, view);
    }
    /**
     * setItem returns null for a null item and itself otherwise; onClick passes the clicked view
     * to the item's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TemplateEditPageItem item;
        public OnClickListenerImpl setItem(TemplateEditPageItem item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             item.onClick(arg0);
        }
    }
}
