/*
 * Sizes and colors a spacer view from a SpaceItem: its layout height comes from getSize and its
 * background from getBackgroundColor. A new model or field id 0 sets bit 0 and invalidateAll sets
 * bit 1. executeBindings applies both values whenever either bit is set, through the adapters in
 * DataBindingAdapters.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.view.SpaceItem;

public class ItemSpaceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final View spaceView;
    // variables
    @Nullable
    private SpaceItem viewModel;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;

    public ItemSpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the only observed slot; setViewModel registers the SpaceItem there.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.spaceView = (View) bindings[0];
        this.spaceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged as this layout is accepted; any other tag throws.
        if (!"layout/item_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the id of the view model variable
        if (132 == variableId) {
            setViewModel((SpaceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SpaceItem viewModel) {
        // Replaces the observed model in slot 0, so its field-0 changes come back through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SpaceItem) object, fieldId);
        }
        return false;
    }

    /**
     * Any field id other than 0 returns false, so such a change leaves the spacer untouched.
     */
    private boolean onViewModelChanged(SpaceItem viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped to 0 under the lock so updates arriving during the pass are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpaceItem viewModel = this.viewModel;
        int viewModelSize = 0;
        int viewModelBackgroundColor = 0;

        // With a null model size and color stay 0, so the spacer gets a layout height of 0 and
        // background color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSize = viewModel.getSize();
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.setLayoutHeight(spaceView, viewModelSize);
            DataBindingAdapters.setBackgroundColor(spaceView, viewModelBackgroundColor);
        }
    }
}
