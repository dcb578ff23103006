/*
 * Binds one advertisement card in the discover list: an AdViewModel supplies the card width, the
 * image height, an image Uri, a separate background Uri, a styled description and the click
 * handler for the whole card. setAdViewModel and the all-properties change event set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits and rewrites every view
 * whenever either bit is present. The constructor ends with invalidateAll, so the card is filled
 * on its first pass.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDiscoverAdBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout roundCorner;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView adImage;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView adBackground;
    @NonNull
    private final android.widget.TextView adTitle;
    // variables
    @Nullable
    private com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel adViewModel;
    // listeners
    private com.torbelor.psmaster.databinding.ItemDiscoverAdBinding.AdClickListener clickListener;
    // dirty flag: 0x1 view model, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDiscoverAdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views, indices 0 to 4, all located by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.roundCorner = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[1];
        this.roundCorner.setTag(null);
        this.adImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.adImage.setTag(null);
        this.adBackground = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.adBackground.setTag(null);
        this.adTitle = (android.widget.TextView) bindings[4];
        this.adTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask that guards every read and write in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setAdViewModel((com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdViewModel(@Nullable com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel adViewModel) {
        // Observes the view model in slot 0, matched by case 0 in onFieldChange.
        updateRegistration(0, adViewModel);
        this.adViewModel = adViewModel;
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
                return onChangeAdViewModel((com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdViewModel(com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel adViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // An event for a single named property returns false, so only a full change or a new view
        // model updates the card.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int adViewModelHeight = 0;
        com.torbelor.psmaster.databinding.ItemDiscoverAdBinding.AdClickListener adViewModelOnItemClickAndroidViewView = null;
        com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel adViewModel = this.adViewModel;
        android.text.SpannableStringBuilder adViewModelDescription = null;
        int adViewModelWidth = 0;
        android.net.Uri adViewModelImageUri = null;
        android.net.Uri adViewModelDetailUri = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null view model, width and height stay 0 and both Uris, the description
                // and the listener stay null, and these defaults are still written to the views.
                if (adViewModel != null) {
                    // read adViewModel.height
                    adViewModelHeight = adViewModel.getHeight();
                    // read adViewModel.description
                    adViewModelDescription = adViewModel.getDescription();
                    // read adViewModel.width
                    adViewModelWidth = adViewModel.getWidth();
                    // read adViewModel.imageUri
                    adViewModelImageUri = adViewModel.getImageUri();
                    // read adViewModel::onItemClick
                    adViewModelOnItemClickAndroidViewView = ((clickListener == null) ? (clickListener = new com.torbelor.psmaster.databinding.ItemDiscoverAdBinding.AdClickListener()) : clickListener).setItem(adViewModel);
                    // read adViewModel.detailUri
                    adViewModelDetailUri = adViewModel.getDetailUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A tap anywhere on the root calls onItemClick; a null view model removes the handler.
            this.root.setOnClickListener(adViewModelOnItemClickAndroidViewView);
            // The width goes to the rounded-corner frame while the height goes to adImage, so the
            // card's width and the image's height are set independently.
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.roundCorner, adViewModelWidth);
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.adImage, adViewModelHeight);
            // adImage is loaded with bindImageUri and adBackground with bindImageUriNoResize, each
            // from its own Uri.
            com.torbelor.psmaster.DataBindingAdapters.bindImageUri(this.adImage, adViewModelImageUri);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUriNoResize(this.adBackground, adViewModelDetailUri);
            // The description is a SpannableStringBuilder, so its styled spans go through
            // bindSpannableText rather than the plain text adapter.
            com.torbelor.psmaster.DataBindingAdapters.bindSpannableText(this.adTitle, adViewModelDescription);
        }
    }
    // Listener Stub Implementations
    public static class AdClickListener implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel item;
        public com.torbelor.psmaster.databinding.ItemDiscoverAdBinding.AdClickListener setItem(com.torbelor.psmaster.main.DiscoverListFragment.AdViewModel item) {
            this.item = item;
            // Returns null for a null view model, so the root gets no listener rather than one
            // with an empty item.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's click handler.
            this.item.onItemClick(arg0);
        }
    }
    @NonNull
    public static ItemDiscoverAdBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged exactly for the item_discover_ad layout is accepted; anything
        // else throws with the tag in the message.
        if (!"layout/item_discover_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverAdBinding(bindingComponent, view);
    }
}
