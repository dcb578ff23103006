/*
 * Binding for the end-of-list row: it maps only the root LinearLayout and binds no view
 * properties. setNoMoreVm only stores the view model. It does not register it for observation, set
 * a dirty flag or request a rebind, so nothing in this class reacts to it. executeBindings only
 * takes and clears the dirty flags. bind checks the root's layout tag before constructing.
 */
package com.torbelor.psmaster.databinding;

import android.view.View;

public class ItemNoMoreBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private com.torbelor.psmaster.main.DiscoverListFragment.NoMoreVm noMoreVm;
    // Dirty flag value
    private long mDirtyFlags = -1;

    public ItemNoMoreBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps a single view; index 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and requests a rebind. Since executeBindings binds nothing, the only
                // visible effect is that hasPendingBindings returns true until that pass clears
                // the flag.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the id of the bound variable
        if (132 == variableId) {
            setNoMoreVm((com.torbelor.psmaster.main.DiscoverListFragment.NoMoreVm) variable);
        }
        else {
            // Any other id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoMoreVm(@android.support.annotation.Nullable com.torbelor.psmaster.main.DiscoverListFragment.NoMoreVm noMoreVm) {
        this.noMoreVm = noMoreVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoMoreVm((com.torbelor.psmaster.main.DiscoverListFragment.NoMoreVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoMoreVm(com.torbelor.psmaster.main.DiscoverListFragment.NoMoreVm noMoreVm, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is all this pass does; afterward
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemNoMoreBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other root makes bind throw.
        if (!"layout/item_no_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoMoreBinding(bindingComponent, view);
    }
}
