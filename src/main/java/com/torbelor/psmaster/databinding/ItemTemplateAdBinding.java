/*
 * Binds a DiscoverListFragment.AdViewModel to a card with a rounded-corner frame, a main image, an
 * icon and a title. Each pass sets the card's click handler, the frame's width, the image's height
 * and uri, the icon's uri and the title's spannable description. There is one dirty group: a new
 * model or field id 0 sets bit 0 and invalidateAll sets bit 1, and either bit reruns every getter
 * and setter. Width and height go through the imported DataBindingAdapters; image, icon and text
 * go through com.torbelor.psmaster.DataBindingAdapters.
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

public class ItemTemplateAdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final RoundCornerFrameLayout cornerLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final SimpleDraweeView iconView;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private DiscoverListFragment.AdViewModel viewModel;
    // listeners
    private OnClickListenerImpl listener;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;

    public ItemTemplateAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Gathers the five views in the order used by the casts below; cleared tags follow each
        // cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.cornerLayout = (RoundCornerFrameLayout) bindings[1];
        this.cornerLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.iconView = (SimpleDraweeView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemTemplateAdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws when the view's tag does not name this layout, so a mismatched view is never
        // bound.
        if (!"layout/item_template_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateAdBinding(component, view);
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
            setViewModel((DiscoverListFragment.AdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DiscoverListFragment.AdViewModel viewModel) {
        // Starts observing the new model in slot 0 in place of the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        // Only requests the rebind; the views change later in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DiscoverListFragment.AdViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0; other field ids return false, so only a whole-model change refreshes
     * the card.
     */
    private boolean onViewModelChanged(DiscoverListFragment.AdViewModel viewModel, int fieldId) {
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
        // Reading and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoverListFragment.AdViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelHeight = 0;
        SpannableStringBuilder viewModelDescription = null;
        int viewModelWidth = 0;
        Uri viewModelImageUri = null;
        Uri viewModelDetailUri = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves width and height 0, null uris, a null description and no click
            // handler.
            if (viewModel != null) {
                viewModelHeight = viewModel.getHeight();
                viewModelDescription = viewModel.getDescription();
                viewModelWidth = viewModel.getWidth();
                viewModelImageUri = viewModel.getImageUri();
                // The listener is created once and reused; setViewModel retargets it to the
                // current model.
                if (this.listener == null) {
                    this.listener = new OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = this.listener.setViewModel(viewModel);
                viewModelDetailUri = viewModel.getDetailUri();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The click handler sits on the root frame, so a tap anywhere on the card reaches
            // onItemClick.
            this.root.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Width goes to the rounded frame and height to the image, each from its own getter.
            DataBindingAdapters.setLayoutWidth(cornerLayout, viewModelWidth);
            DataBindingAdapters.setLayoutHeight(imageView, viewModelHeight);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUri(imageView, viewModelImageUri);
            // The icon shows the detail uri through bindImageUriNoResize, while the main image
            // uses bindImageUri.
            com.torbelor.psmaster.DataBindingAdapters.bindImageUriNoResize(iconView, viewModelDetailUri);
            com.torbelor.psmaster.DataBindingAdapters.bindSpannableText(titleView, viewModelDescription);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private DiscoverListFragment.AdViewModel viewModel;

        /**
         * Returns null for a null model, which clears the root's click handler.
         */
        public OnClickListenerImpl setViewModel(DiscoverListFragment.AdViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
