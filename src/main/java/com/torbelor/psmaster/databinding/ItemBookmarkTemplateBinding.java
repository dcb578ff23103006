/*
 * Connects a bookmark-template item to a layout that holds a rounded frame and one thumbnail
 * image, so that a tap on the thumbnail calls the item's onItemClick. Setting or changing the item
 * only marks bits in mDirtyFlags and asks the Android data binding base class to rebind. The later
 * executeBindings pass reads and clears those bits under the object's lock, then sets or clears
 * the thumbnail's click listener. A single OnClickListenerImpl is kept across passes and repointed
 * at the current item instead of being recreated.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.template.BookmarkTemplateView;
import com.torbelor.psmaster.view.ResizeDraweeView;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public class ItemBookmarkTemplateBinding extends ViewDataBinding {

    /**
     * Both tables are null because there are no included layouts and no views looked up by id, so
     * every bound view is found through its layout tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private OnClickListenerImpl mItemOnItemClickAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ResizeDraweeView thumbnail;
    @NonNull
    private final RoundCornerFrameLayout rootLayout;

    @Nullable
    private BookmarkTemplateView.TemplateItem mItem;

    public ItemBookmarkTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);

        // mapBindings fills a two-slot array from the tagged views: slot 0 is the root frame and
        // slot 1 the thumbnail; their tags are cleared afterwards so the root tag set next is the
        // one bind() can later check.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.thumbnail = (ResizeDraweeView) bindings[1];
        this.thumbnail.setTag(null);
        this.rootLayout = (RoundCornerFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, and bit 0x1 means the item changed; executeBindings
            // tests both together with the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the id of the "item" variable
        if (132 == variableId) {
            setItem((BookmarkTemplateView.TemplateItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BookmarkTemplateView.TemplateItem Item) {
        // Registering the item at local slot 0 makes its property-change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BookmarkTemplateView.TemplateItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BookmarkTemplateView.TemplateItem Item, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change flagged while this
            // pass runs keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OnClickListenerImpl itemOnItemClickAndroidViewViewOnClickListener = null;

        BookmarkTemplateView.TemplateItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the local listener stays null, so the setOnClickListener call below
            // clears any listener left on the thumbnail.
            if (Item != null) {
                // read item.onItemClick(View)
                if (mItemOnItemClickAndroidViewViewOnClickListener == null) {
                    mItemOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                itemOnItemClickAndroidViewViewOnClickListener = mItemOnItemClickAndroidViewViewOnClickListener.setItem(Item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.thumbnail.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ItemBookmarkTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view, or one with no tag, makes bind
        // throw instead of wiring the wrong layout.
        if (!"layout/item_bookmark_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookmarkTemplateBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BookmarkTemplateView.TemplateItem value;
        public OnClickListenerImpl setItem(BookmarkTemplateView.TemplateItem value) {
            this.value = value;
            // Returning null for a null item means no listener gets installed, which keeps onClick
            // from ever running with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    
}
