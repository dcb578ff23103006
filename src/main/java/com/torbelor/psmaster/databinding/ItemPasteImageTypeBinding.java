/*
 * Binds one PasteTypeViewModel to a row holding an image and a title: the title text, the row's
 * click handler, the image's visibility and the title's background color. Setting the model or
 * hearing a property change only ORs a bit into dirtyFlags under the lock and requests a rebind.
 * executeBindings then takes the bits and, through three masks, calls only the getters and view
 * setters those bits cover. The constructor's invalidateAll makes the first pass cover everything.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.PasteTypeViewModel;

/**
 * Keeps a row's title, click handler, image visibility and title background in step with one
 * PasteTypeViewModel.
 */
public class ItemPasteImageTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private PasteTypeViewModel viewModel;
    // listeners
    private OnClickListenerImpl listener;
    // bit 0: view model, bit 1: image visibility, bit 2: color, bit 3: invalidate all
    private long dirtyFlags = -1;

    public ItemPasteImageTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, is reserved here; setViewModel fills it and onFieldChange
        // receives its events.
        super(bindingComponent, root, 1);
        // The three views come back in the order the casts below assume.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPasteImageTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag differs from this layout's tag is refused with an exception instead of
        // being cast.
        if (!"layout/item_paste_image_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPasteImageTypeBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit that every mask in executeBindings includes, so it alone reruns all
            // three groups.
            dirtyFlags = 0x8L;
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
            setViewModel((PasteTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PasteTypeViewModel viewModel) {
        // Switches the observation in slot 0 to the new model, so its property changes reach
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
                return onViewModelChanged((PasteTypeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 as for a new model, 67 sets 0x2 and 115 sets 0x4; any other id returns
     * false and causes no rebind.
     */
    private boolean onViewModelChanged(PasteTypeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so bits set while this pass runs stay for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasteTypeViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelColor = 0;
        String viewModelTitle = null;
        int viewModelVisibility = 0;

        // 0xd (model, color, all) guards the color, 0x9 (model, all) the listener and title, and
        // 0xb (model, visibility, all) the image visibility. For example, a change with field id
        // 67 leaves 0x2, so only getImageVisibility and imageView.setVisibility run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // A null model leaves color 0, a null title and visibility 0 (View.VISIBLE), and
                // no click handler.
                if (viewModel != null) {
                    viewModelColor = viewModel.getColor();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // A single listener object is reused across passes and retargeted to the
                    // current model.
                    if (this.listener == null) {
                        this.listener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = this.listener.setViewModel(viewModel);
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getImageVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The click handler sits on the whole row, not just on the image.
            root.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.imageView.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Color changes repaint only the title's background.
            DataBindingAdapters.setBackgroundColor(titleView, viewModelColor);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PasteTypeViewModel viewModel;

        /**
         * A null model gives a null listener, so the row's click handler is removed.
         */
        public OnClickListenerImpl setViewModel(PasteTypeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
