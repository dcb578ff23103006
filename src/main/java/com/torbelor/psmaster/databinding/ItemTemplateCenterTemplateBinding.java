/*
 * Binds a TemplateCenterTemplateViewModel to a card cell. The root FrameLayout takes the model's
 * item width and height, the inner card forwards clicks to onItemClick, the drawee shows
 * getImageUri, and the title shows getUsedTimesText. setModel stores and observes the model, while
 * field 0 changes and invalidateAll set dirty bits and request a rebind. executeBindings snapshots
 * and clears the bits, reads all five values from the model in one pass and applies them together,
 * since every output depends on the same mask. bind checks the view's layout tag before building
 * the binding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.face.TemplateCenterTemplateViewModel;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public class ItemTemplateCenterTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private OnClickListenerImpl onClickListener;
    @Nullable
    private TemplateCenterTemplateViewModel model;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final RoundCornerFrameLayout cardView;
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final TextView title;

    public ItemTemplateCenterTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots in layout order: 0 is root, 1 cardView, 2 image and 3 title. With
        // sViewsWithIds null, none of them is looked up by view id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.cardView = (RoundCornerFrameLayout) bindings[1];
        this.cardView.setTag(null);
        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the model bit; together they form the mask
                // 0x3 that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 132 :
                setModel((TemplateCenterTemplateViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable TemplateCenterTemplateViewModel model) {
        updateRegistration(0, model);
        // Assigned after registration, but read only by executeBindings on the pass that
        // requestRebind below schedules.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TemplateCenterTemplateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 triggers a refresh, and that refresh covers every value, because there is
     * just one model bit.
     */
    private boolean onChangeModel(TemplateCenterTemplateViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateCenterTemplateViewModel model = this.model;
        // These defaults apply for a null model: width and height 0, and a null uri, text and
        // listener.
        int modelItemHeight = 0;
        Uri modelImageUri = null;
        int modelItemWidth = 0;
        String modelUsedTimesText = null;
        OnClickListenerImpl modelOnItemClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.itemHeight
                modelItemHeight = model.getItemHeight();
                // read model.imageUri
                modelImageUri = model.getImageUri();
                // read model.itemWidth
                modelItemWidth = model.getItemWidth();
                // read model::onItemClick
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                modelOnItemClickAndroidViewViewOnClickListener = onClickListener.setValue(model);
                // read model.usedTimesText
                modelUsedTimesText = model.getUsedTimesText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, 0 is passed for both dimensions of the root.
            DataBindingAdapters.setLayoutWidth(this.root, modelItemWidth);
            DataBindingAdapters.setLayoutHeight(this.root, modelItemHeight);
            // The click goes on cardView, not root, so only taps inside the card reach the model.
            this.cardView.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            // Image loading goes through the psmaster DataBindingAdapters, written out in full
            // here because the imported class of the same name, from com.torbelor.buguabase,
            // supplies the size setters above.
            com.torbelor.psmaster.DataBindingAdapters.bindImageUri(this.image, modelImageUri);
            TextViewBindingAdapter.setText(this.title, modelUsedTimesText);
        }
    }
    @NonNull
    public static ItemTemplateCenterTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_template_center_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateCenterTemplateBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateCenterTemplateViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // Runs only once installed, which executeBindings does only for a non-null model, so
            // value is set.
            this.value.onItemClick(view); 
        }
        public OnClickListenerImpl setValue(TemplateCenterTemplateViewModel value) {
            this.value = value;
            // Returning null for null means a null model installs no listener, with no separate
            // check needed.
            return value == null ? null : this;
        }
    }
}
