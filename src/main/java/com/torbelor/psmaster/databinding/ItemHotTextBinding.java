/*
 * Binds a single hot-text TextView to a HotTextViewModel, showing the model's text and forwarding
 * taps to the model's onClick. The whole layout is one view, so mapBindings yields only the root.
 * setViewModel or a whole-object notification sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings rewrites the text and the listener when either bit is set.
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

import com.torbelor.psmaster.hottext.HotTextViewModel;

public class ItemHotTextBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final TextView textView;
    @Nullable
    private HotTextViewModel viewModel;
    /**
     * Created on the first bind with a non-null model and then reused; only its model reference is
     * swapped.
     */
    private OnClickListenerImpl clickListener;
    private long mDirtyFlags = -1L;

    public ItemHotTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One bound view: index 0 is the root TextView itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first scheduled pass set the text and listener even when no model is
            // set yet.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the only variable id handled; setVariable returns false for every other id.
        if (132 == variableId) {
            this.setViewModel((HotTextViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HotTextViewModel viewModel) {
        // Switches the change listener at slot 0 from the previous model to this one before the
        // field is replaced.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onViewModelChanged((HotTextViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelChanged(HotTextViewModel HotTextViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification with field id 0 marks the view dirty; other
            // property ids return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String viewModelText = null;
        long dirtyFlags = 0L;
        // Flags are read and zeroed under the lock, so a notification that arrives during binding
        // leaves bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModel = null;
        HotTextViewModel viewModel1 = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            // With no model, the text and the listener both stay null, clearing both on the
            // TextView.
            if (viewModel1 != null) {
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }
                viewModel = this.clickListener.setViewModel(viewModel1);
                viewModelText = viewModel1.getText();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.textView.setOnClickListener(viewModel);
            TextViewBindingAdapter.setText(this.textView, viewModelText);
        }
    }

    @NonNull
    public static ItemHotTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view not tagged with this layout's marker by throwing RuntimeException.
        if ("layout/item_hot_text_0".equals(view.getTag())) {
            return new ItemHotTextBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private HotTextViewModel viewModel;

        public OnClickListenerImpl setViewModel(HotTextViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model so the result can clear the view's handler directly.
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
