/*
 * Binds one paste image cell from a PasteItemViewModel: the item layout's click, the image URI,
 * the progress bar's maximum, the placeholder and progress bar visibility, and the progress value.
 * Dirty flags are split by property group: 0x1 for a new or wholly changed view model, 0x2 and 0x4
 * for the single properties reported with field ids 39 and 93, and 0x8 for a full invalidate.
 * executeBindings tests each group with its own mask, so a notification with id 93 rewrites only
 * the progress value. itemLayout is public, so callers can reach the root view directly.
 */
package com.torbelor.psmaster.databinding;

import android.view.View;

import com.torbelor.psmaster.smearphoto.PasteItemViewModel;

public class ItemPasteImageItemBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout itemLayout;
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @android.support.annotation.NonNull
    private final android.view.View placeholderView;
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar progressBar;
    // variables
    @android.support.annotation.Nullable
    private com.torbelor.psmaster.smearphoto.PasteItemViewModel pasteItem;
    // listeners
    private OnClickListenerImpl mPasteItemOnClickAndroidViewViewOnClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1;

    public ItemPasteImageItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps 4 views by binding index: 0 item layout, 1 image, 2 placeholder, 3 progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.FrameLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.placeholderView = (android.view.View) bindings[2];
        this.placeholderView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in all three group masks (0x9, 0xb, 0xd), so a full invalidate
                // refreshes every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the id of the bound view model variable
        if (132 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.PasteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.torbelor.psmaster.smearphoto.PasteItemViewModel pasteItem) {
        // Moves observation slot 0 to the new view model, so its property notifications reach
        // onChangePasteItem.
        updateRegistration(0, pasteItem);
        this.pasteItem = pasteItem;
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
                return onChangePasteItem((com.torbelor.psmaster.smearphoto.PasteItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasteItem(com.torbelor.psmaster.smearphoto.PasteItemViewModel pasteItem, int fieldId) {
        // field id 0 means all properties changed; 39 and 93 are single observed properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a notification arriving mid-pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pasteItemPlaceholderVisibilityInt = 0;
        int pasteItemMax = 0;
        int pasteItemProgress = 0;
        com.torbelor.psmaster.smearphoto.PasteItemViewModel pasteItem = this.pasteItem;
        android.net.Uri pasteItemImageUri = null;
        OnClickListenerImpl pasteItemOnClickAndroidViewViewOnClickListener = null;

        // 0xf is the union of all four bits, so this outer check only skips the reads when no flag
        // is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 matches a replaced view model (0x1) or a full invalidate (0x8). The maximum, the
            // image URI and the click listener have no per-property bit, so they refresh only in
            // those cases.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (pasteItem != null) {
                        // read pasteItem.max
                        pasteItemMax = pasteItem.getMax();
                        // read pasteItem.imageUri
                        pasteItemImageUri = pasteItem.getImageUri();
                        // read pasteItem.onClick(view)
                        pasteItemOnClickAndroidViewViewOnClickListener = (((mPasteItemOnClickAndroidViewViewOnClickListener == null) ? (mPasteItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPasteItemOnClickAndroidViewViewOnClickListener).setValue(pasteItem));
                    }


            }
            // 0xb adds bit 0x2 to that pair, so the visibility is also reread after a notification
            // with id 39.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (pasteItem != null) {
                        // read pasteItem.placeholderVisibility
                        pasteItemPlaceholderVisibilityInt = pasteItem.getPlaceholderVisibility();
                    }
            }
            // 0xd adds bit 0x4, so the progress is also reread after a notification with id 93.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (pasteItem != null) {
                        // read pasteItem.progress
                        pasteItemProgress = pasteItem.getProgress();
                    }
            }
        }
        // The writes use the same masks as the reads. Without that, a partial pass would overwrite
        // views with the 0 and null defaults of values it never reread.
        if ((dirtyFlags & 0x9L) != 0) {

            this.itemLayout.setOnClickListener(pasteItemOnClickAndroidViewViewOnClickListener);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUri(this.imageView, pasteItemImageUri);
            this.progressBar.setMax(pasteItemMax);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.placeholderView.setVisibility(pasteItemPlaceholderVisibilityInt);
            // The progress bar takes the placeholder's visibility value, so the two are shown and
            // hidden together.
            this.progressBar.setVisibility(pasteItemPlaceholderVisibilityInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setProgress(pasteItemProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PasteItemViewModel value;
        public OnClickListenerImpl setValue(PasteItemViewModel value) {
            this.value = value;
            // A null view model returns null, so the item layout's click listener is removed
            // instead of left pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    @android.support.annotation.NonNull
    public static ItemPasteImageItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw rather than cast unrelated child
        // views.
        if (!"layout/item_paste_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPasteImageItemBinding(bindingComponent, view);
    }
}
