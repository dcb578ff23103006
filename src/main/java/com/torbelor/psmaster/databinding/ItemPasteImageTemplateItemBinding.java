/*
 * Binds one PasteItemViewModel to a frame that holds an image, a placeholder view and a progress
 * bar, and on each pass reruns only the view updates whose inputs changed. The constructor looks
 * up the four views and calls invalidateAll, so the first executeBindings pushes every value.
 * setViewModel and onViewModelChanged only set bits in dirtyFlags under the object lock and ask
 * for a rebind. executeBindings later takes and clears those bits and tests them with masks to
 * choose which getters to call and which views to touch. Image clicks reach the view model through
 * one reused OnClickListenerImpl.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.PasteItemViewModel;

public class ItemPasteImageTemplateItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final View placeholderView;
    @NonNull
    private final ProgressBar progressBar;
    // variables
    @Nullable
    private PasteItemViewModel viewModel;
    // listeners
    private OnClickListenerImpl listener;
    // bit 0: view model, bit 1: visibility, bit 2: progress, bit 3: invalidate all
    private long dirtyFlags = -1;

    public ItemPasteImageTemplateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed slot, slot 0, which setViewModel registers and
        // onFieldChange receives.
        super(bindingComponent, root, 1);
        // Collects the layout's four views in the order the casts below expect; the setTag(null)
        // calls then clear the tags used for that lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.placeholderView = (View) bindings[2];
        this.placeholderView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no view
        // model is ever set.
        invalidateAll();
    }

    @NonNull
    public static ItemPasteImageTemplateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects a view whose tag is not this layout's tag, so a view from another layout is
        // never cast into these fields.
        if (!"layout/item_paste_image_template_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPasteImageTemplateItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: every mask tested in executeBindings includes bit 3, so
            // 0x8 alone reruns every group.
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
            setViewModel((PasteItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PasteItemViewModel viewModel) {
        // Moves the slot-0 observation to the new model and drops the old one, so later property
        // changes of this model come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        // Only schedules executeBindings, so several setter calls made before the pass runs share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PasteItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a reported field id into a dirty bit: 0 sets 0x1 like a new model, 39 sets 0x2 and 93
     * sets 0x4. Returning true asks for a rebind; any other id returns false and changes nothing.
     */
    private boolean onViewModelChanged(PasteItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped. The model is also read once
        // into a local.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasteItemViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelProgressBarMax = 0;
        int viewModelVisibility = 0;
        int viewModelProgressBarProgress = 0;
        Uri viewModelImageUri = null;

        // Each mask pairs bit 3 with the bits that feed one group: 0x9 covers the listener, uri
        // and max; 0xd adds progress bit 0x4; 0xb adds visibility bit 0x2. For example, a change
        // with field id 93 leaves flags at 0x4, so only getProgress and setProgress run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model the defaults stay: no click listener, a null uri, a max of 0
                // and a progress of 0.
                if (viewModel != null) {
                    viewModelProgressBarMax = viewModel.getMax();
                    viewModelImageUri = viewModel.getImageUri();
                    // The listener is created once and then reused; each pass only points it at
                    // the current model.
                    if (this.listener == null) {
                        this.listener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = this.listener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelProgressBarProgress = viewModel.getProgress();
                }
            }
            // With a null model visibility stays 0, which is View.VISIBLE, so the placeholder and
            // progress bar show.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getPlaceholderVisibility();
                }
            }
        }
        // Listener, image and max depend on the model object alone, so field ids 39 and 93 never
        // rebind them.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            DataBindingAdapters.bindImageUri(imageView, viewModelImageUri);
            this.progressBar.setMax(viewModelProgressBarMax);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.placeholderView.setVisibility(viewModelVisibility);
            // The placeholder and the progress bar share one visibility value, so they always show
            // or hide together.
            this.progressBar.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setProgress(viewModelProgressBarProgress);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PasteItemViewModel viewModel;

        /**
         * Returns null for a null model; the binding passes that to setOnClickListener, which
         * clears the click handler.
         */
        public OnClickListenerImpl setViewModel(PasteItemViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
}
