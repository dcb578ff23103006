/*
 * Binds one paste section entry: a clickable root, an image loaded from a URI through the
 * no-resize adapter, and a title text that can be set from a string and from a string resource id.
 * Dirty bits are split into 0x1 for a new or wholly changed SectionViewModel, 0x2, 0x4 and 0x8 for
 * field ids 62, 84 and 114, and 0x10 for a full invalidate. executeBindings rereads and rewrites
 * each value only when its mask matches, so a single-property notification touches one view.
 */
package com.torbelor.psmaster.databinding;

import android.view.View;

import com.torbelor.psmaster.smearphoto.PasteSectionView;

public class ItemPasteImageSectionBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleText;
    // variables
    @android.support.annotation.Nullable
    private com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel sectionViewModel;
    // listeners
    private OnClickListenerImpl mSectionViewModelOnClickAndroidViewViewOnClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1;

    public ItemPasteImageSectionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps 3 views by binding index: 0 root, 1 image, 2 title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask below (0x11, 0x13, 0x15, 0x19), so a full
                // invalidate refreshes all views.
                mDirtyFlags = 0x10L;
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
        // 132 is the id of the bound variable
        if (132 == variableId) {
            setSectionViewModel((com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel) variable);
        }
        else {
            // Ids other than 132 are not handled and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionViewModel(@android.support.annotation.Nullable com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel sectionViewModel) {
        // Registers the new view model in slot 0, so its notifications arrive at
        // onChangeSectionViewModel.
        updateRegistration(0, sectionViewModel);
        this.sectionViewModel = sectionViewModel;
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
                return onChangeSectionViewModel((com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionViewModel(com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel sectionViewModel, int fieldId) {
        // field id 0 means all properties changed; 62, 84 and 114 are single observed properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unrecognised field ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent notification's bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        int sectionViewModelTitleResIdInt = 0;
        com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel sectionViewModel = this.sectionViewModel;
        java.lang.String sectionViewModelTitle = null;
        android.net.Uri sectionViewModelImageUri = null;
        OnClickListenerImpl sectionViewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits; the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (sectionViewModel != null) {
                        // read sectionViewModel.titleResId
                        sectionViewModelTitleResIdInt = sectionViewModel.getTitleResId();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (sectionViewModel != null) {
                        // read sectionViewModel.title
                        sectionViewModelTitle = sectionViewModel.getTitle();
                    }
            }
            // The click listener has no per-property bit, so 0x11 matches only a new view model or
            // a full invalidate.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (sectionViewModel != null) {
                        // read sectionViewModel.onClick(view)
                        sectionViewModelOnClickAndroidViewViewOnClickListener = (((mSectionViewModelOnClickAndroidViewViewOnClickListener == null) ? (mSectionViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSectionViewModelOnClickAndroidViewViewOnClickListener).setValue(sectionViewModel));
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (sectionViewModel != null) {
                        // read sectionViewModel.imageUri
                        sectionViewModelImageUri = sectionViewModel.getImageUri();
                    }
            }
        }
        // Each write uses the same mask as its read, so views whose values were not reread keep
        // their content instead of receiving the defaults.
        if ((dirtyFlags & 0x11L) != 0) {

            this.rootLayout.setOnClickListener(sectionViewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.torbelor.psmaster.DataBindingAdapters.bindImageUriNoResize(this.imageView, sectionViewModelImageUri);
        }
        // Both this block and the next write titleText. When both run, as after
        // setSectionViewModel or invalidateAll, the resource-id adapter runs second. A
        // notification with id 84 alone runs only setText, which replaces any text set from the
        // resource id.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sectionViewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setTextResource(this.titleText, sectionViewModelTitleResIdInt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PasteSectionView.SectionViewModel value;
        public OnClickListenerImpl setValue(PasteSectionView.SectionViewModel value) {
            this.value = value;
            // Returning null for a null view model removes the root's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    @android.support.annotation.NonNull
    public static ItemPasteImageSectionBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged for this layout; otherwise bind throws a RuntimeException.
        if (!"layout/item_paste_image_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPasteImageSectionBinding(bindingComponent, view);
    }
}
