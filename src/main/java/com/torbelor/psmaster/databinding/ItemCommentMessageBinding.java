/*
 * Binds one comment-message row: a CommentMessageItem supplies sender info, preview text, time and
 * a margin, plus a CommentMessage whose user gives the name and avatar, and its onItemClick
 * handles taps on the whole row. Replacing the item sets bit 0x1, a property-88 event sets 0x2,
 * and invalidateAll sets 0x4. executeBindings takes and clears these bits and reapplies only what
 * the masks select, so a margin-only change touches just the root's layout margin. bind accepts
 * only a view tagged for the item_comment_message layout.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCommentMessageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    // variables
    @Nullable
    private com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem messageItem;
    // listeners
    private com.torbelor.psmaster.databinding.ItemCommentMessageBinding.ItemClickListener clickListener;
    // dirty flag: 0x1 item, 0x2 margin, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six views, indices 0 to 5, all located by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks, 0x5 and 0x7, so this redraws every view.
                mDirtyFlags = 0x4L;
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
            setMessageItem((com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageItem(@Nullable com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem messageItem) {
        // Observes the item in slot 0, matched by case 0 in onFieldChange.
        updateRegistration(0, messageItem);
        this.messageItem = messageItem;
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
                return onChangeMessageItem((com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageItem(com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem messageItem, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // Field 88 sets bit 0x2, which only the 0x7 mask covers; that block writes the margin,
            // so the event updates the margin alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids are not bound here and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem messageItem = this.messageItem;
        java.lang.String messageItemSenderInfo = null;
        int messageItemMargin = 0;
        java.lang.String messageItemMessageUserName = null;
        com.torbelor.model.message.CommentMessage messageItemMessage = null;
        java.lang.String messageItemTime = null;
        java.lang.String messageItemPreviewText = null;
        com.torbelor.psmaster.databinding.ItemCommentMessageBinding.ItemClickListener messageItemOnItemClickAndroidViewView = null;
        java.lang.String messageItemMessageUserAvatar = null;
        com.torbelor.model.account.User messageItemMessageUser = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Texts, avatar and click listener are read only on item replacement or invalidate-all
            // (0x5), not on a margin-only event.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every text and the listener stay null, so the views are cleared
                // and the row loses its click handler.
                if (messageItem != null) {
                    // read messageItem.senderInfo
                    messageItemSenderInfo = messageItem.getSenderInfo();
                    // read messageItem.time
                    messageItemTime = messageItem.getTime();
                    // read messageItem.message
                    messageItemMessage = messageItem.getMessage();
                    // read messageItem.previewText
                    messageItemPreviewText = messageItem.getPreviewText();
                    // read messageItem::onItemClick
                    messageItemOnItemClickAndroidViewView = ((clickListener == null) ? (clickListener = new com.torbelor.psmaster.databinding.ItemCommentMessageBinding.ItemClickListener()) : clickListener).setItem(messageItem);
                }


                    // read messageItem.message.user
                    messageItemMessageUser = ((messageItemMessage != null) ? messageItemMessage.getUser() : null);
                    // The user comes from the message when one is present; a missing message or
                    // user leaves name and avatar null.
                    if (messageItemMessageUser != null) {
                        // read messageItem.message.user.name
                        messageItemMessageUserName = messageItemMessageUser.getName();
                        // read messageItem.message.user.avatar
                        messageItemMessageUserAvatar = messageItemMessageUser.getAvatar();
                    }
            }

                    // The margin is read outside the 0x5 block so that a property-88 event alone
                    // (dirtyFlags 0x2) still fetches it; with a null item it stays 0.
                    if (messageItem != null) {
                        // read messageItem.margin
                        messageItemMargin = messageItem.getMargin();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A tap anywhere on the root calls onItemClick; a null listener removes the handler.
            this.root.setOnClickListener(messageItemOnItemClickAndroidViewView);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUrl(this.avatar, messageItemMessageUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageItemMessageUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageItemPreviewText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageItemSenderInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageItemTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit; for example, item replacement (0x1) reaches both this and
            // the text block, while 0x2 reaches only this one.
            com.torbelor.psmaster.DataBindingAdapters.setLayoutMargin(this.root, messageItemMargin);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem item;
        public com.torbelor.psmaster.databinding.ItemCommentMessageBinding.ItemClickListener setItem(com.torbelor.psmaster.message.CommentMessageView.CommentMessageItem item) {
            this.item = item;
            // Returns null for a null item, so the root gets no listener rather than one with an
            // empty item.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's click handler.
            this.item.onItemClick(arg0);
        }
    }
    @NonNull
    public static ItemCommentMessageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged exactly for the item_comment_message layout is accepted;
        // anything else throws with the tag in the message.
        if (!"layout/item_comment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentMessageBinding(bindingComponent, view);
    }
}
