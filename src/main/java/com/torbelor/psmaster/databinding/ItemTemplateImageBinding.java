/*
 * Binds a TemplateEditPageItem to a LinearLayout cell holding a title and a SimpleDraweeView. The
 * image gets the item's background resource, image uri and click handler, and the title shows
 * getItemName. One dirty bit is kept per observed field, so a field 1 change refreshes only the
 * background and a field 63 change only the image uri, while a new item or a field 0 change
 * refreshes everything. setItem and onChangeItem set these bits, invalidateAll sets the
 * full-rebind bit 0x8, and executeBindings reads and applies only the groups whose mask matches.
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

public class ItemTemplateImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private OnClickListenerImpl onClickListener;
    @Nullable
    private TemplateEditPageItem item;
    /**
     * Bits: 0x1 is the item or field 0, 0x2 is field 1, 0x4 is field 63, and 0x8 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView title;
    @NonNull
    public final SimpleDraweeView image;

    public ItemTemplateImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // image is public so callers can reach the drawee directly; root and title change only
        // through the bindings below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (variableId) {
            case 132 :
                setItem((TemplateEditPageItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageItem item) {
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
    private boolean onChangeItem(TemplateEditPageItem item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 1 sets bit 0x2, which only the background mask 0xb includes.
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 63 sets bit 0x4, which only the image-uri mask 0xd includes.
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        int itemBackgroundRes = 0;
        TemplateEditPageItem item = this.item;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        String itemItemName = null;

        // 0xf matches any bit, and the inner masks then pick which getters to call. Example: if
        // only field 63 changed, dirtyFlags is 0x4, so 0x4 & 0xd is nonzero while 0x4 & 0xb and
        // 0x4 & 0x9 are zero, and only getImageUri is read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.imageUri
                    itemImageUri = item.getImageUri();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    // read item.backgroundRes
                    itemBackgroundRes = item.getBackgroundRes();
                }
            }
            // 0x9 holds just the item bit and the full-rebind bit, so the listener and the name
            // refresh only on a new item, a field 0 change or invalidateAll.
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item::onClick
                    if (onClickListener == null) {
                        onClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickAndroidViewViewOnClickListener = onClickListener.setValue(item);
                    // read item.itemName
                    itemItemName = item.getItemName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null item, 0 is passed as the resource.
            DataBindingAdapters.setBackgroundResource((View) this.image, itemBackgroundRes);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The click handler is attached to the image, not to root, so taps on the title do not
            // reach the item.
            this.image.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.title, itemItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This group is separate from the 0xb group, so a change to the image uri alone leaves
            // the background and the click handler untouched.
            ImageViewBindingAdapter.setImageUri(this.image, itemImageUri);
        }
    }
    @NonNull
    public static ItemTemplateImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_template_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateImageBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateEditPageItem value;
        @Override
        public void onClick(android.view.View view) {
            // Installed only for a non-null item, so value is set whenever this runs.
            this.value.onClick(view); 
        }
        public OnClickListenerImpl setValue(TemplateEditPageItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
