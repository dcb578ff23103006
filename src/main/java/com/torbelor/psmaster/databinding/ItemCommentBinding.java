/*
 * Binds one comment row: executeBindings reads a TemplateView.CommentItem and pushes its user,
 * content, time, two reply lines, image visibility, like count, liked state and three click
 * listeners onto the row's views. setCommentItem and onChangeCommentItem only record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under the
 * lock, clears them, and updates only the view groups whose masks they hit. The constructor maps
 * the views and calls invalidateAll, so the first pass fills everything, and bind accepts only a
 * root view tagged for the item_comment layout.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

public class ItemCommentBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag; each value is the view's index in the
     * bindings array, so like lands at 15 (read back as container) and plus_one at 16
     * (plusOneText).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.like, 15);
        sViewsWithIds.put(R.id.plus_one, 16);
    }
    // views
    @NonNull
    public final com.torbelor.psmaster.view.ResizeDraweeView picture;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.torbelor.psmaster.view.ClickAnimationImageView actionButton;
    @NonNull
    public final android.widget.TextView textAction;
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    private final android.widget.TextView textTop;
    @NonNull
    private final android.widget.TextView seeAllText;
    @NonNull
    private final android.widget.ImageView likeIcon;
    @NonNull
    private final android.widget.TextView userName;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.LinearLayout replyLayout;
    @NonNull
    private final android.widget.TextView replyName;
    @NonNull
    private final android.widget.TextView replyContent;
    @NonNull
    private final android.widget.TextView replyTime;
    @NonNull
    public final android.widget.TextView plusOneText;
    // data
    @Nullable
    private com.torbelor.psmaster.template.TemplateView.CommentItem commentItem;
    // listeners
    private com.torbelor.psmaster.databinding.ItemCommentBinding.CommentClickListener commentClickListener;
    /**
     * The three listener stubs are created lazily on the first bind with a non-null item and then
     * reused, with setItem repointing them at the current item on each rebind.
     */
    private com.torbelor.psmaster.databinding.ItemCommentBinding.ImageClickListener imageClickListener;
    private com.torbelor.psmaster.databinding.ItemCommentBinding.LikeClickListener likeClickListener;
    // dirty flag: 0x1 item, 0x2 property 81, 0x4 property 80, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed field slots; the single slot 0 holds the comment item
        // and is matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the row's 17 views into an array indexed 0 to 16, using binding tags for most
        // and sViewsWithIds for the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.picture = (com.torbelor.psmaster.view.ResizeDraweeView) bindings[5];
        // Clearing the binding tag after lookup frees the view's tag; container and plusOneText
        // were found by id, so they have no binding tag to clear.
        this.picture.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[15];
        this.actionButton = (com.torbelor.psmaster.view.ClickAnimationImageView) bindings[13];
        this.actionButton.setTag(null);
        this.textAction = (android.widget.TextView) bindings[12];
        this.textAction.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.textTop = (android.widget.TextView) bindings[10];
        this.textTop.setTag(null);
        this.seeAllText = (android.widget.TextView) bindings[11];
        this.seeAllText.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[14];
        this.likeIcon.setTag(null);
        this.userName = (android.widget.TextView) bindings[2];
        this.userName.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.replyLayout = (android.widget.LinearLayout) bindings[6];
        this.replyLayout.setTag(null);
        this.replyName = (android.widget.TextView) bindings[7];
        this.replyName.setTag(null);
        this.replyContent = (android.widget.TextView) bindings[8];
        this.replyContent.setTag(null);
        this.replyTime = (android.widget.TextView) bindings[9];
        this.replyTime.setTag(null);
        this.plusOneText = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Sets only the invalidate-all bit 0x8, replacing the all-ones start value; because every
        // mask in executeBindings includes 0x8, the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 0x8 alone selects every block, so any other
                // pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits recorded before a rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the only variable id accepted here; any other id returns false and changes
        // nothing.
        if (132 == variableId) {
            setCommentItem((com.torbelor.psmaster.template.TemplateView.CommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentItem(@Nullable com.torbelor.psmaster.template.TemplateView.CommentItem commentItem) {
        // Observes the new item in slot 0 so its property-change events reach onFieldChange.
        updateRegistration(0, commentItem);
        this.commentItem = commentItem;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new item, or null, rebinds every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; events for any other slot are reported as
                // not handled.
                return onChangeCommentItem((com.torbelor.psmaster.template.TemplateView.CommentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentItem(com.torbelor.psmaster.template.TemplateView.CommentItem commentItem, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 81) {
            // Property 81 sets bit 0x2, which only the 0xb mask (0x8, 0x2, 0x1) covers, so such an
            // event refreshes only the like count text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // Property 80 sets bit 0x4, which only the 0xd mask covers, so such an event refreshes
            // only the liked state on textAction.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are not bound in this row, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.template.TemplateView.CommentItem commentItem = this.commentItem;
        // Locals start at null, 0 or false; with a null item every text receives null, every
        // visibility becomes 0 (View.VISIBLE) and every click listener is removed.
        java.lang.String commentItemFirstReplyName = null;
        int commentItemImageVisibility = 0;
        java.lang.String commentItemFirstReplyContent = null;
        java.lang.String commentItemContent = null;
        int commentItemContentVisibility = 0;
        com.torbelor.psmaster.databinding.ItemCommentBinding.CommentClickListener commentItemOnReplyClick = null;
        int commentItemFirstReplyVisibility = 0;
        java.lang.String commentItemSecondReplyContent = null;
        int commentItemSecondReplyVisibility = 0;
        int commentItemReplyLayoutVisibility = 0;
        com.torbelor.psmaster.databinding.ItemCommentBinding.ImageClickListener commentItemOnImageClick = null;
        int commentItemTimeVisibility = 0;
        com.torbelor.psmaster.databinding.ItemCommentBinding.LikeClickListener commentItemOnLikeClick = null;
        java.lang.String commentItemSecondReplyName = null;
        com.torbelor.model.template.model.Comment commentItemComment = null;
        java.lang.String commentItemFirstReplyNameText = null;
        java.lang.String commentItemSecondReplyNameText = null;
        java.lang.String commentItemCommentTime = null;
        com.torbelor.model.account.User commentItemCommentUser = null;
        int commentItemCommentCount = 0;
        java.lang.String commentItemCommentUserName = null;
        java.lang.String commentItemCommentUserAvatar = null;
        java.lang.String seeAllCommentsText = null;
        boolean commentItemLiked = false;
        java.lang.String commentItemLikeCountText = null;

        // 0xf is the union of all four bits, and the inner masks decide which values to read; for
        // example an event for property 81 leaves dirtyFlags at 0x2, so only getLikeCountText is
        // read and only textAction's text is written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                if (commentItem != null) {
                    commentItemFirstReplyName = commentItem.getFirstReplyName();
                    commentItemImageVisibility = commentItem.getImageVisibility();
                    commentItemFirstReplyContent = commentItem.getFirstReplyContent();
                    commentItemContent = commentItem.getContent();
                    commentItemContentVisibility = commentItem.getContentVisibility();
                    // read commentItem::onReplyClick
                    commentItemOnReplyClick = ((commentClickListener == null) ? (commentClickListener = new com.torbelor.psmaster.databinding.ItemCommentBinding.CommentClickListener()) : commentClickListener).setItem(commentItem);
                    commentItemFirstReplyVisibility = commentItem.getFirstReplyVisibility();
                    commentItemSecondReplyContent = commentItem.getSecondReplyContent();
                    commentItemSecondReplyVisibility = commentItem.getSecondReplyVisibility();
                    commentItemReplyLayoutVisibility = commentItem.getReplyLayoutVisibility();
                    // read commentItem::onImageClick
                    commentItemOnImageClick = ((imageClickListener == null) ? (imageClickListener = new com.torbelor.psmaster.databinding.ItemCommentBinding.ImageClickListener()) : imageClickListener).setItem(commentItem);
                    commentItemTimeVisibility = commentItem.getTimeVisibility();
                    // read commentItem::onLikeClick
                    commentItemOnLikeClick = ((likeClickListener == null) ? (likeClickListener = new com.torbelor.psmaster.databinding.ItemCommentBinding.LikeClickListener()) : likeClickListener).setItem(commentItem);
                    commentItemSecondReplyName = commentItem.getSecondReplyName();
                    commentItemComment = commentItem.getComment();
                }

                // Both reply names get the same fixed one-character suffix; the concatenation sits
                // outside the null check on the item.
                commentItemFirstReplyNameText = (commentItemFirstReplyName) + ("\uff1a");
                commentItemSecondReplyNameText = (commentItemSecondReplyName) + ("\uff1a");
                // Time text, user and comment count are read only when the item has a Comment;
                // otherwise time stays null and the count stays 0.
                if (commentItemComment != null) {
                    commentItemCommentTime = commentItem.getTimeText();
                    commentItemCommentUser = commentItemComment.getUser();
                    commentItemCommentCount = commentItemComment.getCommentNumber();
                }
                // A Comment without a user leaves name and avatar null.
                if (commentItemCommentUser != null) {
                    commentItemCommentUserName = commentItemCommentUser.getName();
                    commentItemCommentUserAvatar = commentItemCommentUser.getAvatar();
                }
                // Formats the see_all_comments resource with the comment count as its argument;
                // with no Comment the count passed is 0.
                seeAllCommentsText = seeAllText.getResources().getString(com.torbelor.psmaster.R.string.see_all_comments, commentItemCommentCount);
            }
            // The liked flag is read on item replacement, invalidate-all or a property-80 event.
            if ((dirtyFlags & 0xdL) != 0) {
                if (commentItem != null) {
                    commentItemLiked = commentItem.isLiked();
                }
            }
            // The like count text is read on item replacement, invalidate-all or a property-81
            // event.
            if ((dirtyFlags & 0xbL) != 0) {
                if (commentItem != null) {
                    commentItemLikeCountText = commentItem.getLikeCountText();
                }
            }
        }
        // Every view except textAction's text and liked state is written only on item replacement
        // or invalidate-all; property 80 and 81 events skip this block.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener, which a null item produces, removes the click handler.
            this.picture.setOnClickListener(commentItemOnImageClick);
            this.picture.setVisibility(commentItemImageVisibility);
            // actionButton and textAction share the like listener, so a tap on either calls
            // onLikeClick.
            this.actionButton.setOnClickListener(commentItemOnLikeClick);
            this.textAction.setOnClickListener(commentItemOnLikeClick);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUrl(this.avatar, commentItemCommentUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTop, commentItemSecondReplyContent);
            this.textTop.setVisibility(commentItemSecondReplyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seeAllText, seeAllCommentsText);
            // likeIcon and replyLayout both receive the reply listener, so taps on either call
            // onReplyClick.
            this.likeIcon.setOnClickListener(commentItemOnReplyClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, commentItemCommentUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentItemContent);
            this.contentText.setVisibility(commentItemContentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, commentItemCommentTime);
            this.timeText.setVisibility(commentItemTimeVisibility);
            this.replyLayout.setOnClickListener(commentItemOnReplyClick);
            this.replyLayout.setVisibility(commentItemReplyLayoutVisibility);
            // replyName and replyContent share getFirstReplyVisibility, while textTop and
            // replyTime share getSecondReplyVisibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyName, commentItemFirstReplyNameText);
            this.replyName.setVisibility(commentItemFirstReplyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyContent, commentItemFirstReplyContent);
            this.replyContent.setVisibility(commentItemFirstReplyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyTime, commentItemSecondReplyNameText);
            this.replyTime.setVisibility(commentItemSecondReplyVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, commentItemLikeCountText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // bindSelected receives the liked flag, which is false when the item is null.
            com.torbelor.psmaster.DataBindingAdapters.bindSelected(this.textAction, commentItemLiked);
        }
    }
    // Listener Stub Implementations
    public static class CommentClickListener implements android.view.View.OnClickListener{
        /**
         * Item the stub forwards clicks to; it is set by setItem before the stub is attached to a
         * view.
         */
        private com.torbelor.psmaster.template.TemplateView.CommentItem value;
        public com.torbelor.psmaster.databinding.ItemCommentBinding.CommentClickListener setItem(com.torbelor.psmaster.template.TemplateView.CommentItem value) {
            this.value = value;
            // Returning null for a null item means the view gets no listener, so onClick is never
            // attached with an empty value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's reply handler.
            this.value.onReplyClick(arg0);
        }
    }
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.template.TemplateView.CommentItem value;
        public com.torbelor.psmaster.databinding.ItemCommentBinding.ImageClickListener setItem(com.torbelor.psmaster.template.TemplateView.CommentItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's image handler.
            this.value.onImageClick(arg0);
        }
    }
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.template.TemplateView.CommentItem value;
        public com.torbelor.psmaster.databinding.ItemCommentBinding.LikeClickListener setItem(com.torbelor.psmaster.template.TemplateView.CommentItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's like handler.
            this.value.onLikeClick(arg0);
        }
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals the item_comment layout marker is accepted; a null or
        // different tag throws, with the tag in the message.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
