/*
 * Binds a TemplateView.CommentAdItem to an ad row that holds a main image, an icon, a title, a
 * styled description, and a click handler on the whole row. Setting the item or a whole-object
 * change on it sets a dirty bit and requests a rebind through the Android data binding base class.
 * executeBindings then takes a snapshot of the bits, reads every value from the item, and writes
 * them all in one step. A single OnClickListenerImpl is reused across passes, and a null item
 * clears the listener, the images and the texts.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.template.TemplateView;

public class ItemCommentAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id lookups, all five bound views are found through their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private OnClickListenerImpl mItemOnAdClickAndroidViewViewOnClickListener;
    /**
     * The constructor's invalidateAll call replaces this all-bits value with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final SimpleDraweeView iconImage;

    @Nullable
    private TemplateView.CommentAdItem mItem;

    public ItemCommentAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);

        // The five slots are 0 for the root frame, 1 for the image, 2 for the description, 3 for
        // the title and 4 for the icon; each tag is cleared after lookup so the root tag can be
        // set next.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.iconImage = (SimpleDraweeView) bindings[4];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind-everything bit; 0x1 is set when the item is replaced or changes as
            // a whole.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the id of the "item" variable
        if (132 == variableId) {
            setItem((TemplateView.CommentAdItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TemplateView.CommentAdItem Item) {
        // Registering at local slot 0 routes the item's property events into onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TemplateView.CommentAdItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TemplateView.CommentAdItem Item, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change flagged during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.net.Uri itemImageUri = null;
        android.net.Uri itemIconUri = null;
        java.lang.String itemTitle = null;
        android.text.SpannableStringBuilder itemDescription = null;
        OnClickListenerImpl itemOnAdClickAndroidViewViewOnClickListener = null;

        TemplateView.CommentAdItem Item = mItem;

        // 0x3 covers both bits: setItem (0x1) or invalidateAll (0x2) each refresh every view
        // together.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves every local null, so the writes below clear both images, both
            // texts and the row's click listener.
            if (Item != null) {
                // read item.imageUri
                itemImageUri = Item.getImageUri();
                // read item.iconUri
                itemIconUri = Item.getIconUri();
                // read item.title
                itemTitle = Item.getTitle();
                // read item.description
                itemDescription = Item.getDescription();
                // read item.onAdClick(android.view.View)
                if (mItemOnAdClickAndroidViewViewOnClickListener == null) {
                    mItemOnAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                itemOnAdClickAndroidViewViewOnClickListener = mItemOnAdClickAndroidViewViewOnClickListener.setItem(Item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole row is the click target, and both images go through the app's
            // bindImageUriNoResize adapter.
            this.rootLayout.setOnClickListener(itemOnAdClickAndroidViewViewOnClickListener);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUriNoResize(this.image, itemImageUri);
            // The description is a SpannableStringBuilder, so it goes through the app's spannable
            // adapter rather than the plain text setter.
            com.torbelor.psmaster.DataBindingAdapters.bindSpannableText(this.descriptionText, itemDescription);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUriNoResize(this.iconImage, itemIconUri);
        }
    }
    @NonNull
    public static ItemCommentAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind rejects any root view that does not carry this layout tag.
        if (!"layout/item_comment_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentAdBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateView.CommentAdItem value;
        public OnClickListenerImpl setItem(TemplateView.CommentAdItem value) {
            this.value = value;
            // A null item yields a null listener, so onAdClick is only reachable when value is
            // set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdClick(arg0); 
        }
    }
    
}
