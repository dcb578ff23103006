/*
 * Binds the image-crop layout to an ImageCropActivity.ViewModel. The view model's top, bottom,
 * left and right values set the height of the top and bottom views and the width of the left and
 * right views. The constructor finds the ten views once. Setting the view model or one of its
 * observed properties only sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * clears the bits and resizes only the views whose value may have changed.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.image.ImageCropActivity.ViewModel;

public class ActivityImageCropBinding extends ViewDataBinding {
    /**
     * No included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views: the buttons, preview, cover container and scope are found by id but never
     * bound. That is why their tags are not cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
        sViewsWithIds.put(R.id.imagePreview, 7);
        sViewsWithIds.put(R.id.cropCoverContainer, 8);
        sViewsWithIds.put(R.id.scope, 9);
    }

    /**
     * The four edge views are the only ones with binding expressions. Their sizes follow the view
     * model.
     */
    public final android.view.View viewBottom;
    public final android.widget.ImageView btnBack;
    public final android.widget.TextView btnOk;
    public final android.widget.RelativeLayout cropCoverContainer;
    public final android.widget.ImageView imagePreview;
    public final android.view.View viewLeft;
    private final android.widget.LinearLayout layoutRoot;
    public final android.view.View viewRight;
    public final android.view.View scope;
    public final android.view.View viewTop;
    @Nullable
    private ViewModel mViewModel;

    /**
     * Slots 0 to 4 come from layout tags and slots 5 to 9 from sViewsWithIds. Ten views are mapped
     * in total.
     */
    public ActivityImageCropBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is tracked: the view model, under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.viewBottom = (android.view.View) bindings[2];
        this.viewBottom.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[5];
        this.btnOk = (android.widget.TextView) bindings[6];
        this.cropCoverContainer = (android.widget.RelativeLayout) bindings[8];
        this.imagePreview = (android.widget.ImageView) bindings[7];
        this.viewLeft = (android.view.View) bindings[3];
        this.viewLeft.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.viewRight = (android.view.View) bindings[4];
        this.viewRight.setTag(null);
        this.scope = (android.view.View) bindings[9];
        this.viewTop = (android.view.View) bindings[1];
        this.viewTop.setTag(null);
        setRootTag(root);
        // Forces a first pass so the edge views are sized even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so this alone refreshes all
                // four edge views.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted. Any other id returns false.
        if (132 == variableId) {
            setViewModel((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ViewModel ViewModel) {
        // Observes the new view model and stops observing the previous one, so only the current
        // object's changes mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside every mask, so a new view model resizes all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property-change id to one dirty bit and returns true so a rebind follows. Field id 0
     * means all properties changed and maps to 0x1.
     */
    private boolean onChangeViewModel(ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property change is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during the pass
        // leaves fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 when viewModel is null. The adapters below then receive 0 for every edge.
        int viewModelBottom = 0;
        com.torbelor.psmaster.image.ImageCropActivity.ViewModel viewModel = mViewModel;
        int viewModelTop = 0;
        int viewModelRight = 0;
        int viewModelLeft = 0;

        // 0x3f covers all six bits, so this outer test passes whenever anything is dirty. The
        // inner tests choose which getters to call.
        if ((dirtyFlags & 0x3fL) != 0) {
                        if (viewModel != null) {
                            // 0x25 = 0x20 | 0x4 | 0x1: all, bottom, or a new view model. For
                            // example, a right-only change sets 0x10, matches only 0x31, and so
                            // reads and resizes only viewRight.
                            if ((dirtyFlags & 0x25L) != 0) {
                                // read viewModel.bottom
                                viewModelBottom = viewModel.getBottom();
                            }
                            if ((dirtyFlags & 0x23L) != 0) {
                                // read viewModel.top
                                viewModelTop = viewModel.getTop();
                            }
                            if ((dirtyFlags & 0x31L) != 0) {
                                // read viewModel.right
                                viewModelRight = viewModel.getRight();
                            }
                            if ((dirtyFlags & 0x29L) != 0) {
                                // read viewModel.left
                                viewModelLeft = viewModel.getLeft();
                            }
                        }
        }
        // Write masks match the read masks, so a view is resized only when its value was read in
        // this pass. With a null view model, a full pass still sets all four sizes to 0.
        if ((dirtyFlags & 0x25L) != 0) {
            // Top and bottom values set heights, and left and right values set widths. Swapping
            // adapters would stretch the wrong dimension.
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.viewBottom, viewModelBottom);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.viewLeft, viewModelLeft);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.viewRight, viewModelRight);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.viewTop, viewModelTop);
        }
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the image-crop layout and returns its binding.
        return (ActivityImageCropBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_crop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageCropBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses views that do not carry this layout's tag, instead of casting the wrong views.
        if (!"layout/activity_image_crop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageCropBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.top
        flag 2 (0x4L): viewModel.bottom
        flag 3 (0x8L): viewModel.left
        flag 4 (0x10L): viewModel.right
        flag 5 (0x20L): null
    flag mapping end*/
}
