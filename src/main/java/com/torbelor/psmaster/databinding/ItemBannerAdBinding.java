/*
 * Holds a TemplateCenterBannerAdViewModel for a layout whose only tracked view is the root frame,
 * and binds no model value to it. setViewModel only stores the reference: it registers no
 * observer, sets no dirty bit and requests no rebind. executeBindings only clears the pending
 * bits.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemBannerAdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = null;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x2; it only affects
     * hasPendingBindings, which stays true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // variables
    @Nullable
    private com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel viewModel;

    public ItemBannerAdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIndexMap);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for id 132 even though storing the model changes nothing on screen.
        if (132 == variableId) {
            setViewModel((com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; every other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consumes the bits without touching any view, so after the first pass
            // hasPendingBindings returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemBannerAdBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as this layout; any other view throws.
        if (!"layout/item_banner_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBannerAdBinding(bindingComponent, view);
    }
}
