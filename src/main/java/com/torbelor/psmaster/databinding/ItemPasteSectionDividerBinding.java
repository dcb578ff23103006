/*
 * Shows a PasteSectionView.SectionDividerViewModel's title in a single text view. Only two dirty
 * bits exist: bit 0 for a new or wholly changed model and bit 1 for invalidateAll. Both lead to
 * the same single update in executeBindings. Setters and change callbacks only set bits under the
 * lock and request a rebind; the constructor's invalidateAll makes the first pass set the title.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.smearphoto.PasteSectionView;

public class ItemPasteSectionDividerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private PasteSectionView.SectionDividerViewModel viewModel;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;

    public ItemPasteSectionDividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves observed slot 0 for the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPasteSectionDividerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view that is not tagged as this layout fails here with an exception rather than being
        // bound.
        if (!"layout/item_paste_section_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPasteSectionDividerBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough because the only mask, 0x3, includes it.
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
            setViewModel((PasteSectionView.SectionDividerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PasteSectionView.SectionDividerViewModel viewModel) {
        // Re-targets the slot-0 observation so change events of the new model arrive in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        // Defers the update to executeBindings, so repeated setter calls before it runs cost one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PasteSectionView.SectionDividerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 is acted on; any other field id returns false, so a change reported under
     * another id does not refresh the title.
     */
    private boolean onViewModelChanged(PasteSectionView.SectionDividerViewModel viewModel, int fieldId) {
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
        // Flags are read and reset in one locked step, so a change during the pass is kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasteSectionView.SectionDividerViewModel viewModel = this.viewModel;
        String viewModelTitle = null;

        // Either bit in 0x3 rereads the title; with a null model the title passed on is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitle);
        }
    }
}
