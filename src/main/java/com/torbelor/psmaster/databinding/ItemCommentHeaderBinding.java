/*
 * Binds a comment section header: a CommentHeader supplies a selected index for the container, a
 * background resource for the divider and the title text. The setter and the all-properties change
 * event set bit 0x1 in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, and any set bit rewrites all three views together. The constructor ends with
 * invalidateAll, so the header is filled on its first pass.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCommentHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView titleText;
    // variables
    @Nullable
    private com.torbelor.psmaster.template.vm.CommentHeader commentHeader;
    // dirty flag: 0x1 header, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views, held at indices 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since the only mask executeBindings checks is 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setCommentHeader((com.torbelor.psmaster.template.vm.CommentHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentHeader(@Nullable com.torbelor.psmaster.template.vm.CommentHeader commentHeader) {
        // Observes the header in slot 0; its change events arrive through case 0 of onFieldChange.
        updateRegistration(0, commentHeader);
        this.commentHeader = commentHeader;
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
                return onChangeCommentHeader((com.torbelor.psmaster.template.vm.CommentHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentHeader(com.torbelor.psmaster.template.vm.CommentHeader commentHeader, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only the all-properties event (field id 0) triggers a rebind; an event naming a single
        // property returns false and leaves the views unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding mark the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentHeaderSelectedIndex = 0;
        com.torbelor.psmaster.template.vm.CommentHeader commentHeader = this.commentHeader;
        int commentHeaderBackgroundRes = 0;
        java.lang.String commentHeaderTitle = null;

        // Both checks use the same mask 0x3 (header or invalidate-all), so whenever anything is
        // dirty all three values are read and all three views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null header the index and resource stay 0 and the title stays null, and
                // these defaults are still written to the views.
                if (commentHeader != null) {
                    // read commentHeader.selectedIndex
                    commentHeaderSelectedIndex = commentHeader.getSelectedIndex();
                    // read commentHeader.backgroundRes
                    commentHeaderBackgroundRes = commentHeader.getBackgroundRes();
                    // read commentHeader.title
                    commentHeaderTitle = commentHeader.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.bindSelectedIndex(this.container, commentHeaderSelectedIndex);
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.divider, commentHeaderBackgroundRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commentHeaderTitle);
        }
    }
    @NonNull
    public static ItemCommentHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged exactly for the item_comment_header layout is accepted; anything
        // else throws with the tag in the message.
        if (!"layout/item_comment_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentHeaderBinding(bindingComponent, view);
    }
}
