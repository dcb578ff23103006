/*
 * Binds a face-history thumbnail cell to a LocalFaceHistoryItemViewModel. It sets the container
 * size and thumbnail image, handles clicks on both images, and shows a selection icon whose
 * drawable and visibility follow the model. Unlike the other bindings here, it tracks property
 * changes separately, so a selection change redraws only the icon rather than the whole cell.
 * Changes flow from setViewModel or model notifications into mDirtyFlags, and executeBindings
 * tests masks over those bits to decide which views to touch.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.template.LocalFaceHistoryItemViewModel;
import com.torbelor.psmaster.R;

public class ItemFaceHistoryItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView thumbnail;
    @NonNull
    private final ImageView selectionIcon;
    @Nullable
    private LocalFaceHistoryItemViewModel viewModel;
    /**
     * One lazily created listener shared by the thumbnail and the selection icon.
     */
    private OnClickListenerImpl clickListener;
    private long mDirtyFlags = -1L;

    public ItemFaceHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped: 0 the FrameLayout root, 1 the thumbnail, 2 the selection icon.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.container = (FrameLayout)bindings[0];
        this.container.setTag(null);
        this.thumbnail = (ImageView)bindings[1];
        this.thumbnail.setTag(null);
        this.selectionIcon = (ImageView)bindings[2];
        this.selectionIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the invalidate-all bit; it is in every mask tested in executeBindings (13,
            // 9 and 11), so one full pass rebinds every view.
            this.mDirtyFlags = 8L;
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
        if (132 == variableId) {
            this.setViewModel((LocalFaceHistoryItemViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LocalFaceHistoryItemViewModel viewModel) {
        // The slot-0 registration is what lets the model's field-id 102 and 35 notifications
        // arrive at onViewModelChanged.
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
                return this.onViewModelChanged((LocalFaceHistoryItemViewModel) object, fieldId);
            }
        }
        return false;
    }

    // Dirty bits: 1 = whole model, 2 = selection state, 4 = selection icon visibility
    private boolean onViewModelChanged(LocalFaceHistoryItemViewModel localFaceHistoryItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            // Returning true for these ids makes the library schedule a rebind; unlisted ids
            // return false and cause none.
            case 102: {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelShowTrialBadgeViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelThumbnailWidth = 0;
        int viewModelThumbnailHeight = 0;
        Uri viewModelThumbnail = null;
        Drawable viewModelSelectionIconViewComIcoDrawableIconSelectiondrawableIconNotselecte = null;
        // Reads the field once into a local so every check in this pass uses the same model
        // reference.
        LocalFaceHistoryItemViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModel1 = null;
        // Mask 13 = 1 | 4 | 8: visibility is recomputed for a new model, a visibility notification
        // or a full invalidation, but not for a selection-only change.
        if ((dirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
                viewModelShowTrialBadgeViewVISIBLEViewVISIBLEGONE = viewModel.getSelectionIconVisibility();
            }
        }
        // Mask 9 = 1 | 8: size, thumbnail and listener are refreshed only for a new or wholly
        // changed model or a full invalidation; notifications that set only bit 2 or 4 skip this
        // work.
        if ((dirtyFlags & 9L) != 0L) {
            if (viewModel != null) {
                viewModelThumbnailWidth = viewModel.getThumbnailWidth();
                viewModelThumbnailHeight = viewModel.getThumbnailHeight();
                viewModelThumbnail = viewModel.getThumbnailUri();
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }
                viewModel1 = this.clickListener.setViewModel(viewModel);
            }
        }
        // Mask 11 = 1 | 2 | 8: a selection notification alone (flags = 2) enters here, so only the
        // icon drawable is reloaded, while flags = 3 enters both this block and the size block.
        if ((dirtyFlags & 11L) != 0L) {
            // A null model counts as not selected, so the not-selected drawable is shown.
            boolean viewModelSelectionIcon = viewModel != null ? viewModel.isSelected() : false;
            if ((dirtyFlags & 11L) != 0L) {
                if (viewModelSelectionIcon) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (viewModelSelectionIcon) {
                // The drawable is resolved from the icon view's own resources each time this block
                // runs.
                viewModelSelectionIconViewComIcoDrawableIconSelectiondrawableIconNotselecte = this.getDrawableFromResource(this.selectionIcon, R.drawable.icon_selected);
            } else {
                viewModelSelectionIconViewComIcoDrawableIconSelectiondrawableIconNotselecte = this.getDrawableFromResource(this.selectionIcon, R.drawable.icon_not_selected);
            }
        }
        if ((dirtyFlags & 9L) != 0L) {
            DataBindingAdapters.setLayoutWidth(this.container, viewModelThumbnailWidth);
            DataBindingAdapters.setLayoutHeight(this.container, viewModelThumbnailHeight);
            // Both images share the listener, so a tap on either calls the model's onClick; a null
            // model passes null and removes both handlers.
            this.thumbnail.setOnClickListener(viewModel1);
            ImageViewBindingAdapter.setImageUri(this.thumbnail, viewModelThumbnail);
            this.selectionIcon.setOnClickListener(viewModel1);
        }
        if ((dirtyFlags & 11L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.selectionIcon, viewModelSelectionIconViewComIcoDrawableIconSelectiondrawableIconNotselecte);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // With a null model the visibility argument stays 0, which is View.VISIBLE.
            this.selectionIcon.setVisibility(viewModelShowTrialBadgeViewVISIBLEViewVISIBLEGONE);
        }
    }

    @NonNull
    public static ItemFaceHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/item_face_history_item_0".equals(view.getTag())) {
            return new ItemFaceHistoryItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LocalFaceHistoryItemViewModel viewModel;

        public OnClickListenerImpl setViewModel(LocalFaceHistoryItemViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields null, so the views' click handlers are cleared.
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
