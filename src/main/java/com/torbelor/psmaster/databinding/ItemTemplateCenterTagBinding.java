/*
 * Binds a TemplateCenterTitleViewModel to a RelativeLayout row: the row's click forwards to the
 * model's onItemClick, and the title TextView shows getTitle. setModel stores the model and
 * observes it under local id 0. A field 0 change or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, reads both values from the
 * model once and applies them together. bind wraps an already inflated view that carries this
 * layout's tag.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbelor.psmaster.face.TemplateCenterTitleViewModel;

public class ItemTemplateCenterTagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private OnClickListenerImpl onClickListener;
    @Nullable
    private TemplateCenterTitleViewModel model;
    /**
     * Bit 0x1 means the model was replaced or field 0 changed, and 0x2 means a full rebind; the
     * initial -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView title;

    public ItemTemplateCenterTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        // Uses the parameter root, the inflated view passed in, to link that view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                // Any other variable id returns false without touching the model.
                setModel((TemplateCenterTitleViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable TemplateCenterTitleViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Because the binding is itself observable, this tells anyone listening to the binding
        // that its variable changed.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TemplateCenterTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TemplateCenterTitleViewModel model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts; every other id is ignored and returns false.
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
        TemplateCenterTitleViewModel model = this.model;
        String modelTitle = null;
        OnClickListenerImpl modelOnItemClickAndroidViewViewOnClickListener = null;

        // The listener and the title depend on the same bits, so one mask, 0x3, gates both the
        // reading and the writing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model::onItemClick
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                modelOnItemClickAndroidViewViewOnClickListener = onClickListener.setValue(model);
                // read model.title
                modelTitle = model.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both locals stay null: the row loses its click handler and the
            // title is cleared.
            this.root.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    @NonNull
    public static ItemTemplateCenterTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_template_center_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateCenterTagBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateCenterTitleViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because executeBindings installs this listener only inside
            // its null check on the model.
            this.value.onItemClick(view); 
        }
        public OnClickListenerImpl setValue(TemplateCenterTitleViewModel value) {
            this.value = value;
            // Null in gives null out, so the result can be handed straight to setOnClickListener.
            return value == null ? null : this;
        }
    }
}
