/*
 * Fills a comment row from a CommentView.CommentItem: avatar, user name, reply count, comment
 * content, an image preview, a like count with its selected state, and two click targets. A change
 * to the item sets bits in mDirtyFlags, and executeBindings later refreshes only the views tied to
 * the bits that are set. Replacing the item or rebinding everything refreshes every view, while
 * the two per-property change ids update only the like-count text or the liked state. Visibility
 * values are taken from the item as they are, and two click listeners are kept and repointed at
 * the current item.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.template.CommentView;
import com.torbelor.psmaster.view.ClickAnimationImageView;
import com.torbelor.psmaster.view.ResizeDraweeView;

public class ItemComment2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The like icon and the plus-one text are found by resource id into slots 8 and 9 rather than
     * by tag; no expression below writes to either of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.like_iv, 8);
        sViewsWithIds.put(R.id.plus_one, 9);
    }

    private OnClickListenerImpl mItemOnImagePreviewClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mItemOnLikeClickAndroidViewViewOnClickListener;
    /**
     * The constructor's invalidateAll call replaces this initial all-bits value with 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ResizeDraweeView photo;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final ClickAnimationImageView likeIcon;
    @NonNull
    public final TextView bodyText;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView avatarView;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final TextView replyCountText;
    @NonNull
    private final TextView contentText;
    @NonNull
    public final TextView plusOneText;

    @Nullable
    private CommentView.CommentItem mItem;

    public ItemComment2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);

        // Ten slots: 0 to 7 come from tagged views (root, avatar, name, reply count, content,
        // photo, like layout, body text) and 8 to 9 come from the id table above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.photo = (ResizeDraweeView) bindings[5];
        this.photo.setTag(null);
        this.likeLayout = (LinearLayout) bindings[6];
        this.likeLayout.setTag(null);
        // No setTag(null) follows for slots 8 and 9, because those views were located by id rather
        // than by a binding tag.
        this.likeIcon = (ClickAnimationImageView) bindings[8];
        this.bodyText = (TextView) bindings[7];
        this.bodyText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.replyCountText = (TextView) bindings[3];
        this.replyCountText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.plusOneText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 item replaced or fully changed, 0x2 field id 81, 0x4 field id 80,
            // 0x8 rebind everything.
            mDirtyFlags = 0x8L;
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
            setItem((CommentView.CommentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CommentView.CommentItem Item) {
        // Registering at local slot 0 sends the item's property events to onFieldChange, which
        // maps them onto the bits above.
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
                return onChangeItem((CommentView.CommentItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CommentView.CommentItem Item, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps any bit set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults are what reach the views when the item is null: 0 for each visibility
        // (the value of View.VISIBLE), a position of 0, and null text, URLs and listeners.
        int itemImageVisibility = 0;
        int itemPositionLollipopViewGonePositionInt = 0;
        String stringValueReplyCountJavaLangString = null;
        int itemReplyCountVisibilityInt = 0;
        String itemCommentContent = null;
        String itemCommentUserName = null;
        String itemUserAvatar = null;
        int itemContentVisibility = 0;
        java.lang.String regularValueLikeCount = null;
        OnClickListenerImpl itemOnImagePreviewClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 itemOnLikeClickAndroidViewViewOnClickListener = null;
        boolean itemLiked = false;
        User itemCommentUser = null;
        Comment itemComment = null;

        CommentView.CommentItem Item = mItem;

        // 0xf covers all four bits, so the reads are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xb is 0x8|0x2|0x1. For example, if only field 81 fires, dirtyFlags is 0x2: 0x2&0xb
            // is nonzero, so the like count is read, while 0x2&0x9 and 0x2&0xd are zero, so no
            // other view is touched.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (Item != null) {
                        // read item.likeCount
                        regularValueLikeCount = Item.getLikeCount();
                    }
            }
            // 0x9 is 0x8|0x1, so this whole group is refreshed only when the item is replaced,
            // changes as a whole, or everything is invalidated.
            if ((dirtyFlags & 0x9L) != 0) {


                if (Item != null) {
                    // read item.imageVisibility
                    itemImageVisibility = Item.getImageVisibility();
                    // read item.position
                    itemPositionLollipopViewGonePositionInt = Item.getPosition();
                    // read item.replyCountText
                    stringValueReplyCountJavaLangString = Item.getReplyCountText();
                    // read item.replyCountVisibility
                    itemReplyCountVisibilityInt = Item.getReplyCountVisibility();
                    // read item.onImagePreviewClick(android.view.View)
                    if (mItemOnImagePreviewClickAndroidViewViewOnClickListener == null) {
                        mItemOnImagePreviewClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnImagePreviewClickAndroidViewViewOnClickListener = mItemOnImagePreviewClickAndroidViewViewOnClickListener.setItem(Item);
                    // read item.contentVisibility
                    itemContentVisibility = Item.getContentVisibility();
                    // read item.onLikeClick(android.view.View)
                    if (mItemOnLikeClickAndroidViewViewOnClickListener == null) {
                        mItemOnLikeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    itemOnLikeClickAndroidViewViewOnClickListener = mItemOnLikeClickAndroidViewViewOnClickListener.setItem(Item);
                    // read item.comment
                    itemComment = Item.getComment();
                }


                // Each level of the chain is checked for null, so a missing comment or user leaves
                // the content, name and avatar null instead of failing.
                if (itemComment != null) {
                    // read item.comment.content
                    itemCommentContent = itemComment.getContent();
                    // read item.comment.user
                    itemCommentUser = itemComment.getUser();
                }


                if (itemCommentUser != null) {
                    // read item.comment.user.name
                    itemCommentUserName = itemCommentUser.getName();
                    // read item.comment.user.avatar
                    itemUserAvatar = itemCommentUser.getAvatar();
                }
            }
            // 0xd is 0x8|0x4|0x1, so the liked state alone is refreshed when field 80 fires.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Item != null) {
                        // read item.liked
                        itemLiked = Item.isLiked();
                    }
            }
        }
        // The same 0x9 mask as the reads above, so every value applied here was read in this pass
        // or left at its default.
        if ((dirtyFlags & 0x9L) != 0) {

            this.photo.setOnClickListener(itemOnImagePreviewClickAndroidViewViewOnClickListener);
            this.photo.setVisibility(itemImageVisibility);
            this.likeLayout.setOnClickListener(itemOnLikeClickAndroidViewViewOnClickListener);
            // The item's position goes to the root frame through the app's bindPosition adapter.
            DataBindingAdapters.bindPosition(this.rootLayout, itemPositionLollipopViewGonePositionInt);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUrl(this.avatarView, itemUserAvatar);
            TextViewBindingAdapter.setText(this.userNameText, itemCommentUserName);
            TextViewBindingAdapter.setText(this.replyCountText, stringValueReplyCountJavaLangString);
            this.replyCountText.setVisibility(itemReplyCountVisibilityInt);
            TextViewBindingAdapter.setText(this.contentText, itemCommentContent);
            this.contentText.setVisibility(itemContentVisibility);
        }
        // bodyText shows the like count, so the like layout's text follows field 81 without
        // rebinding the other rows.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.bodyText, regularValueLikeCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The liked flag sets the selected state of bodyText through the app's bindSelected
            // adapter.
            com.torbelor.psmaster.DataBindingAdapters.bindSelected(this.bodyText, itemLiked);
        }
    }
    @NonNull
    public static ItemComment2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view with this exact layout tag is accepted; any other tag makes bind throw.
        if (!"layout/item_comment_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemComment2Binding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CommentView.CommentItem value;
        public OnClickListenerImpl setItem(CommentView.CommentItem value) {
            this.value = value;
            // Returning null for a null item leaves the photo with no listener, so
            // onImagePreviewClick is never called on a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImagePreviewClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CommentView.CommentItem value;
        public OnClickListenerImpl1 setItem(CommentView.CommentItem value) {
            this.value = value;
            // Works the same way for the like layout: a null item yields no listener, so
            // onLikeClick is never called on a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeClick(arg0); 
        }
    }
    
}
