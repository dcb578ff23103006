/*
 * Binds one message row. The row click goes to the message item; the avatar and name come from the
 * user attached to the item's message; the preview image URL comes from that message; and three
 * texts plus two visibility values come from the item itself. Data arrives through setMessageItem
 * or a whole-object change notification, each of which sets dirty bit 0x1, while invalidateAll
 * sets 0x2. executeBindings later takes and clears the flags. Because both bits share the 0x3
 * mask, it rewrites all nine bound properties together. bind rejects roots that are not tagged for
 * this layout.
 */
package com.torbelor.psmaster.databinding;

import android.view.View;

public class ItemMessageBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @android.support.annotation.NonNull
    private final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    private final android.widget.TextView actionText;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout badgeLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView bodyText;
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView previewImage;
    // variables
    @android.support.annotation.Nullable
    private com.torbelor.psmaster.message.MessageView.MessageItem messageItem;
    // listeners
    private OnClickListenerImpl mMessageItemOnClickAndroidViewViewOnClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1;

    public ItemMessageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A single observable slot, 0, which holds the message item registered in setMessageItem.
        super(bindingComponent, root, 1);
        // Maps 8 views by binding index: 0 root, 1 avatar, 2 name, 3 action, 4 time, 5 badge, 6
        // body, 7 preview; the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[3];
        this.actionText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.badgeLayout = (android.widget.LinearLayout) bindings[5];
        this.badgeLayout.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[6];
        this.bodyText.setTag(null);
        this.previewImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.previewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the pass that follows rewrites every view,
                // even before any item is set.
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
            setMessageItem((com.torbelor.psmaster.message.MessageView.MessageItem) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageItem(@android.support.annotation.Nullable com.torbelor.psmaster.message.MessageView.MessageItem messageItem) {
        // Switches observation slot 0 to the new item, so its change notifications reach
        // onFieldChange.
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
                return onChangeMessageItem((com.torbelor.psmaster.message.MessageView.MessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageItem(com.torbelor.psmaster.message.MessageView.MessageItem messageItem, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for single properties return false and cause no rebind, because every view
        // is refreshed only as a group.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so anything marked dirty during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used whenever a link in the chain is null. Strings stay null and both
        // visibility ints stay 0, which equals View.VISIBLE, so with no item the badge and preview
        // stay shown but empty.
        int messageItemThumbnailVisibilityInt = 0;
        com.torbelor.psmaster.message.MessageView.MessageItem messageItem = this.messageItem;
        java.lang.String messageItemContent = null;
        com.torbelor.model.message.Message messageItemMessage = null;
        java.lang.String messageItemActionText = null;
        int messageItemPlaceholderVisibilityInt = 0;
        java.lang.String messageItemTitle = null;
        java.lang.String messageMessagePreviewUrl = null;
        OnClickListenerImpl messageItemOnClickAndroidViewViewOnClickListener = null;
        com.torbelor.model.account.User userMessageUser = null;
        java.lang.String userUserAvatar = null;
        java.lang.String userUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The item's own values are read first. The message is read only when the item
                // exists, and the user only when the message exists, so a missing message leaves
                // the avatar, name and preview URL null while the item's texts still bind.
                if (messageItem != null) {
                    // read messageItem.thumbnailVisibility
                    messageItemThumbnailVisibilityInt = messageItem.getThumbnailVisibility();
                    messageItemContent = messageItem.getContent();
                    messageItemActionText = messageItem.getActionText();
                    messageItemPlaceholderVisibilityInt = messageItem.getPlaceholderVisibility();
                    messageItemMessage = messageItem.getMessage();
                    // read messageItem.onItemClick(view)
                    messageItemOnClickAndroidViewViewOnClickListener = (((mMessageItemOnClickAndroidViewViewOnClickListener == null) ? (mMessageItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMessageItemOnClickAndroidViewViewOnClickListener).setValue(messageItem));
                    messageItemTitle = messageItem.getTitle();
                }
                // Example: if getMessage returns null, this block and the user block are skipped;
                // both image views then receive a null URL and nameText receives null text.
                if (messageItemMessage != null) {
                    // read messageItem.message.previewUrl
                    messageMessagePreviewUrl = messageItemMessage.getImage();
                    // read messageItem.message.user
                    userMessageUser = messageItemMessage.getUser();
                }


                if (userMessageUser != null) {
                    // read messageItem.message.user.avatar
                    userUserAvatar = userMessageUser.getAvatar();
                    // read messageItem.message.user.name
                    userUserName = userMessageUser.getName();
                }
        }
        // Each pass with any bit set writes all nine properties. previewImage gets its visibility
        // before its URL.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(messageItemOnClickAndroidViewViewOnClickListener);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUrl(this.avatarImage, userUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, messageItemActionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageItemContent);
            this.badgeLayout.setVisibility(messageItemPlaceholderVisibilityInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, messageItemTitle);
            this.previewImage.setVisibility(messageItemThumbnailVisibilityInt);
            com.torbelor.psmaster.DataBindingAdapters.bindImageUrl(this.previewImage, messageMessagePreviewUrl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item whose onItemClick receives clicks; it is replaced through setValue on each
         * rebind.
         */
        private com.torbelor.psmaster.message.MessageView.MessageItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.message.MessageView.MessageItem value) {
            this.value = value;
            // A null item yields a null listener, which removes the row's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only through a listener that setValue returned for a non-null item.
            this.value.onItemClick(view); 
        }
    }
    @android.support.annotation.NonNull
    public static ItemMessageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a root inflated from another layout; such a view makes bind throw
        // a RuntimeException.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
}
