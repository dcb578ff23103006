/*
 * Binds a single clickable root frame to an AddLocalPasteViewModel. setViewModel registers the
 * model and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings then attaches or
 * clears one click listener that forwards to the model's onClick. The listener object is created
 * once and re-pointed at each new model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemAddLocalPasteImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = null;
    /**
     * 0x1 marks a model change and 0x2 a full refresh; it holds -1 until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    // variables
    @Nullable
    private com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel viewModel;
    // listeners
    private OnClickListenerImpl clickListener;

    public ItemAddLocalPasteImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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
        // 132 is the only variable id accepted; any other id returns false and changes nothing.
        if (132 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel viewModel) {
        // Moves the observer at local id 0 to the new model so its changes reach onFieldChange;
        // null just drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a change, because the model's only bound use is as the click
        // target; other property ids return false and request no rebind.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel viewModel = this.viewModel;
        OnClickListenerImpl boundClickListener = null;

        // Mask 0x3 covers both bits; with a null model boundClickListener stays null and the
        // frame's click listener is removed below.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                boundClickListener = clickListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootFrame.setOnClickListener(boundClickListener);
        }
    }
    @NonNull
    public static ItemAddLocalPasteImageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_add_local_paste_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddLocalPasteImageBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel value;
        public OnClickListenerImpl setViewModel(com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel value) {
            this.value = value;
            // Returning null for a null model keeps the frame from getting a listener with nothing
            // to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
