/*
 * Binds one face template list item: a FrameLayout sized from the view model's width and height
 * and clickable through it, holding a SimpleDraweeView that shows the view model's thumbnail URI.
 * The constructor maps the two views from the inflated root, then invalidateAll marks everything
 * dirty and requests a rebind. setViewModel, or a whole-object change notification from the
 * observed view model, sets bit 0x1 and requests another. executeBindings later snapshots and
 * clears mDirtyFlags under the object lock and pushes all four values at once, because any set bit
 * inside the 0x3 mask refreshes every view. bind accepts only a root tagged for this layout.
 */
package com.torbelor.psmaster.databinding;

import android.view.View;

import com.torbelor.model.template.LocalFaceTemplateItemViewModel;

public class ItemLocalFaceTemplateBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    // variables
    @android.support.annotation.Nullable
    private com.torbelor.model.template.LocalFaceTemplateItemViewModel viewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1;

    public ItemLocalFaceTemplateBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setViewModel, and its notifications come back through onFieldChange.
        super(bindingComponent, root, 1);
        // Collects 2 views into an array ordered by binding index: 0 is the root layout, 1 the
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x2 lies inside the 0x3 mask, so
                // the next pass rebinds every view even with no view model set; the root then gets
                // zero sizes and a null listener, and the image gets a null URI.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the id of the bound view model variable
        if (132 == variableId) {
            setViewModel((com.torbelor.model.template.LocalFaceTemplateItemViewModel) variable);
        }
        else {
            // Returns false for any other id, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.torbelor.model.template.LocalFaceTemplateItemViewModel viewModel) {
        // Moves observation slot 0 to the new object, so property notifications from it reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((com.torbelor.model.template.LocalFaceTemplateItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.model.template.LocalFaceTemplateItemViewModel viewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Single-property notifications are ignored, since no view here depends on an individual
        // field id; only a whole-object change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change flagged while the
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHeightInt = 0;
        int viewModelWidthInt = 0;
        android.net.Uri viewModelThumbUri = null;
        com.torbelor.model.template.LocalFaceTemplateItemViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Both a new view model (0x1) and invalidateAll (0x2) pass this mask. With a null view
        // model the defaults of 0 and null are pushed, which clears the size, the click listener
        // and the image.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused; setValue points it at the
                // current view model each time.
                if (viewModel != null) {
                    // read viewModel.height
                    viewModelHeightInt = viewModel.getHeight();
                    // read viewModel.width
                    viewModelWidthInt = viewModel.getWidth();
                    // read viewModel.onClick(view)
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.thumbUri
                    viewModelThumbUri = viewModel.getThumbUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.rootLayout, viewModelHeightInt);
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.rootLayout, viewModelWidthInt);
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUri(this.imageView, viewModelThumbUri);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LocalFaceTemplateItemViewModel value;
        public OnClickListenerImpl setValue(LocalFaceTemplateItemViewModel value) {
            this.value = value;
            // Returns null for a null view model, so setOnClickListener receives null and removes
            // the listener instead of installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    @android.support.annotation.NonNull
    public static ItemLocalFaceTemplateBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; for a view from any other layout, bind throws
        // instead of casting unrelated children.
        if (!"layout/item_local_face_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocalFaceTemplateBinding(bindingComponent, view);
    }
}
