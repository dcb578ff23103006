/*
 * Shows a HotTextViewModel's text in one text view and sends clicks on that view to the model's
 * onItemClick. Setting the model or hearing field id 0 ORs bit 0 into dirtyFlags under the lock
 * and requests a rebind; invalidateAll sets bit 1. executeBindings takes the bits and, when either
 * is set, rereads the text and re-attaches the click handler together. The first pass comes from
 * invalidateAll in the constructor.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torbelor.psmaster.smearphoto.HotTextViewModel;

public class ItemSmearHotTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    private HotTextViewModel viewModel;
    // listeners
    private OnClickListenerImpl listener;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;

    public ItemSmearHotTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSmearHotTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag check stops a view inflated from another layout from being wrapped by this
        // binding.
        if (!"layout/item_smear_hot_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSmearHotTextBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is enough to force a full pass because the only mask tested later is 0x3.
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
            setViewModel((HotTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HotTextViewModel viewModel) {
        // Observes the new model in slot 0 instead of the old one, so its change events reach
        // onViewModelChanged.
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
                return onViewModelChanged((HotTextViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0 and asks for a rebind; other ids return false and are ignored.
     */
    private boolean onViewModelChanged(HotTextViewModel viewModel, int fieldId) {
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
        // Taking and clearing the flags under the lock keeps bits set mid-pass for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HotTextViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelText = null;

        // When the model is null, text and listener stay null, so the view shows no model text and
        // loses its click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The listener is created once and reused; each pass points it at the current
                // model.
                if (this.listener == null) {
                    this.listener = new OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = this.listener.setViewModel(viewModel);
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and click handler are always updated together, since both hang on the same two
            // bits.
            this.textView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(textView, viewModelText);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HotTextViewModel viewModel;

        /**
         * Returns null when the model is null, so setOnClickListener clears the handler instead of
         * keeping one with no model.
         */
        public OnClickListenerImpl setViewModel(HotTextViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
