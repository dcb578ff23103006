/*
 * Binds one discover-list card to a DiscoverListFragment.AdViewModel using the Android data
 * binding library. The constructor maps the five tagged views, then invalidateAll schedules a
 * first pass. After that, setAdViewModel or a change notified by the model sets a dirty bit and
 * requests a rebind. executeBindings later copies the width, height, cover and detail images,
 * description text and a click listener onto the views. Dirty state lives in mDirtyFlags, guarded
 * by the instance lock: bit 1 means a new or changed model and bit 2 means a full invalidation.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public class ItemDiscoverTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final RoundCornerFrameLayout roundCornerLayout;
    @NonNull
    private final SimpleDraweeView coverImage;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final SimpleDraweeView iconImage;
    @Nullable
    private DiscoverListFragment.AdViewModel adViewModel;
    /**
     * Created lazily on the first bind with a non-null model and reused afterwards; only the model
     * it forwards to changes.
     */
    private OnClickListenerImpl clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscoverTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the layout and returns the five bound views in index order 0 to 4; the
        // casts below must match that layout order or they throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.frameContainer = (FrameLayout) bindings[0];
        // Clears the binding tags set in the layout on each mapped view.
        this.frameContainer.setTag(null);
        this.roundCornerLayout = (RoundCornerFrameLayout) bindings[1];
        this.roundCornerLayout.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[2];
        this.coverImage.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.iconImage = (SimpleDraweeView) bindings[4];
        this.iconImage.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything as changed; it lies inside mask 3 tested by executeBindings,
            // so all views are rewritten even when no model is set.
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
        // 132 is the only variable id this layout accepts; any other id returns false so the
        // caller knows it was not handled.
        if (132 == variableId) {
            this.setAdViewModel((DiscoverListFragment.AdViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdViewModel(@Nullable DiscoverListFragment.AdViewModel adViewModel) {
        // Registers a change listener on the new model at local slot 0 and drops the one on the
        // previous model, so later property notifications reach onFieldChange.
        this.updateRegistration(0, adViewModel);
        this.adViewModel = adViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings instead of
        // updating the views at once.
        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed object, the model registered in setAdViewModel;
                // other slots report no change.
                return this.onAdViewModelChanged((DiscoverListFragment.AdViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onAdViewModelChanged(DiscoverListFragment.AdViewModel adViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification; it marks bit 1 and returns true so the
            // library schedules a rebind, while other field ids return false and cause no rebind.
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
        long dirtyFlags = 0L;
        // Snapshot and clear the flags under the lock, so a change that arrives while the views
        // are being updated sets new bits and is handled in a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int adViewModelRoundCornerRadius = 0;
        int adViewModelCardWidth = 0;
        SpannableStringBuilder adViewModelTemplateName = null;
        Uri adViewModelCoverUri = null;
        OnClickListenerImpl adViewModel = null;
        Uri adViewModelSecondaryImageUri = null;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null model every local keeps its default: 0 sizes, null text and images, and
            // a null listener, which removes the card's click handler.
            if (this.adViewModel != null) {
                adViewModelRoundCornerRadius = this.adViewModel.getHeight();
                adViewModelTemplateName = this.adViewModel.getDescription();
                adViewModelCardWidth = this.adViewModel.getWidth();
                adViewModelCoverUri = this.adViewModel.getImageUri();
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }
                // For a non-null model setViewModel returns the listener itself, so the same
                // instance is reattached on each pass.
                adViewModel = this.clickListener.setViewModel(this.adViewModel);
                adViewModelSecondaryImageUri = this.adViewModel.getDetailUri();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.frameContainer.setOnClickListener(adViewModel);
            // The width goes to the rounded container, and the value from getHeight goes to the
            // cover image's layout height through the shared adapters.
            DataBindingAdapters.setLayoutWidth(this.roundCornerLayout, adViewModelCardWidth);
            DataBindingAdapters.setLayoutHeight(this.coverImage, adViewModelRoundCornerRadius);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUri(this.coverImage, adViewModelCoverUri);
            com.torbelor.psmaster.DataBindingAdapters.bindSpannableText(this.titleView, adViewModelTemplateName);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUriNoResize(this.iconImage, adViewModelSecondaryImageUri);
        }
    }

    @NonNull
    public static ItemDiscoverTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/item_discover_template_0".equals(view.getTag())) {
            return new ItemDiscoverTemplateBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click on the card to the current model's onItemClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DiscoverListFragment.AdViewModel viewModel;

        public OnClickListenerImpl setViewModel(DiscoverListFragment.AdViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model so the caller can pass the result straight to
            // setOnClickListener and clear the handler.
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
