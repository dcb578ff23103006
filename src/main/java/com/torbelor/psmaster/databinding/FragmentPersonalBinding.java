/*
 * Binds the personal screen layout to a PersonalFragment.ViewModel and a User. The setters and the
 * observed view-model property changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. From the view model it takes six click handlers and two visibility values; from the
 * user it takes the avatar URL, the name and the formatted id. Every read and write of the flag
 * word synchronizes on the binding, so a bit set while a pass is running is kept for the next pass
 * instead of being lost.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.account.User;
import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.personal.PersonalFragment;

public class FragmentPersonalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts two view ids at binding slots 13 and 14; these two views are found by id rather than by
     * tag, which is why the constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topDivider, 13);
        sViewsWithIds.put(R.id.message_count_tv, 14);
    }

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView profileText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout itemLayout1;
    @NonNull
    private final View dividerView;
    @NonNull
    private final LinearLayout itemLayout2;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView idText;
    @NonNull
    private final SimpleDraweeView avatar;
    @NonNull
    private final LinearLayout menuLayout1;
    @NonNull
    private final LinearLayout menuLayout2;
    @NonNull
    private final View menuDivider;
    @NonNull
    public final TextView messageCountText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView subtitleText;
    /**
     * Held so that executeBindings can read handlers and visibilities; replaced only through
     * setViewModel, which also registers it for property-change callbacks.
     */
    @Nullable
    private com.torbelor.psmaster.personal.PersonalFragment.ViewModel viewModel;
    /**
     * Only replacing this object through setUser marks the user bit; it is never registered for
     * change callbacks, so edits inside the same User are not re-bound.
     */
    @Nullable
    private User user;

    /**
     * Each holder is created on first use and then reused; later bind passes only repoint it at
     * the current view model.
     */
    private OnClickListenerImpl clickListener;
    private OnClickListenerImpl1 clickListener1;
    private OnClickListenerImpl2 clickListener2;
    private OnClickListenerImpl3 clickListener3;
    private OnClickListenerImpl4 clickListener4;
    private OnClickListenerImpl5 clickListener5;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalFragment.ViewModel viewModel = this.viewModel;
        User user = this.user;
        String userIdText = null;
        long userIdLong = 0L;
        String userAvatar = null;
        String userName = null;
        int userVisibility = 0;
        int loginVisibility = 0;
        OnClickListenerImpl viewModelOnEditProfileClick = null;
        OnClickListenerImpl1 viewModelOnMyProductClick = null;
        OnClickListenerImpl2 viewModelOnMessageClick = null;
        OnClickListenerImpl3 viewModelOnSettingClick = null;
        OnClickListenerImpl4 viewModelOnBookmarkClick = null;
        OnClickListenerImpl5 viewModelOnLoginClick = null;

        // 0x1d is the view-model bit, the two view-model property bits and the invalidate-all bit;
        // if none is set, no view-model getter is called.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x11 means the view model itself was replaced or everything was invalidated;
            // property changes alone leave the click handlers as they were.
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null view model all six handler locals stay null, so the later
                // setOnClickListener calls clear the handlers.
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    if (clickListener1 == null) {
                        clickListener1 = new OnClickListenerImpl1();
                    }
                    if (clickListener2 == null) {
                        clickListener2 = new OnClickListenerImpl2();
                    }
                    if (clickListener3 == null) {
                        clickListener3 = new OnClickListenerImpl3();
                    }
                    if (clickListener4 == null) {
                        clickListener4 = new OnClickListenerImpl4();
                    }
                    if (clickListener5 == null) {
                        clickListener5 = new OnClickListenerImpl5();
                    }

                    // setValue returns the holder itself for a non-null view model, so each local
                    // ends up pointing at a reused holder.
                    viewModelOnEditProfileClick = clickListener.setValue(viewModel);
                    viewModelOnMyProductClick = clickListener1.setValue(viewModel);
                    viewModelOnMessageClick = clickListener2.setValue(viewModel);
                    viewModelOnSettingClick = clickListener3.setValue(viewModel);
                    viewModelOnBookmarkClick = clickListener4.setValue(viewModel);
                    viewModelOnLoginClick = clickListener5.setValue(viewModel);
                }
            }
            // Example: flags 0x4 (property 68) gives 0x1d & 0x4 != 0 and 0x15 & 0x4 != 0, but 0x11
            // & 0x4 == 0 and 0x19 & 0x4 == 0, so only getUserVisibility is read.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    userVisibility = viewModel.getUserVisibility();
                }
            }
            // 0x19 is the view model, property 83 or invalidate-all, which re-reads only
            // getLoginVisibility.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    loginVisibility = viewModel.getLoginVisibility();
                }
            }
        }

        // 0x12 is a user replacement or invalidate-all; view-model changes never touch the
        // user-derived views.
        if ((dirtyFlags & 0x12L) != 0) {
            if (user != null) {
                userAvatar = user.getAvatar();
                userName = user.getName();
                userIdLong = user.getId();
            }
            // The string is formatted even when the user is null, in which case it shows the id 0.
            userIdText = idText.getResources().getString(R.string.id, userIdLong);
        }

        // The listeners are reapplied under the same mask that computed them, so null handlers
        // from a null view model clear the old ones.
        if ((dirtyFlags & 0x11L) != 0) {
            avatarImage.setOnClickListener(viewModelOnEditProfileClick);
            profileText.setOnClickListener(viewModelOnLoginClick);
            itemLayout1.setOnClickListener(viewModelOnMessageClick);
            itemLayout2.setOnClickListener(viewModelOnSettingClick);
            menuLayout1.setOnClickListener(viewModelOnMyProductClick);
            menuLayout2.setOnClickListener(viewModelOnBookmarkClick);
        }
        // With a null view model userVisibility stays 0, which is View.VISIBLE, so these seven
        // views are shown.
        if ((dirtyFlags & 0x15L) != 0) {
            avatarImage.setVisibility(userVisibility);
            itemLayout1.setVisibility(userVisibility);
            dividerView.setVisibility(userVisibility);
            idText.setVisibility(userVisibility);
            menuLayout2.setVisibility(userVisibility);
            menuDivider.setVisibility(userVisibility);
            subtitleText.setVisibility(userVisibility);
        }
        // profileText and statusText follow the login visibility, separately from the seven
        // user-visibility views above.
        if ((dirtyFlags & 0x19L) != 0) {
            profileText.setVisibility(loginVisibility);
            statusText.setVisibility(loginVisibility);
        }
        // Null name and avatar are passed on as they are when the user is null.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(idText, userIdText);
            DataBindingAdapters.bindImageUrl(avatar, userAvatar);
            TextViewBindingAdapter.setText(subtitleText, userName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.personal.PersonalFragment.ViewModel value;
        /**
         * Stores the target and returns null for a null view model, so a caller setting the result
         * as a listener clears it instead of installing a holder with no target.
         */
        public OnClickListenerImpl setValue(com.torbelor.psmaster.personal.PersonalFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the stored view model's onEditProfileClick.
            this.value.onEditProfileClick(arg0);
        }
    }
    /**
     * Same pattern as the edit-profile holder, forwarding to onMyProductClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.personal.PersonalFragment.ViewModel value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.personal.PersonalFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyProductClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onMessageClick, which is wired to itemLayout1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.personal.PersonalFragment.ViewModel value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.personal.PersonalFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMessageClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onSettingClick, which is wired to itemLayout2.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.personal.PersonalFragment.ViewModel value;
        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.personal.PersonalFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onBookmarkClick, which is wired to menuLayout2.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.personal.PersonalFragment.ViewModel value;
        public OnClickListenerImpl4 setValue(com.torbelor.psmaster.personal.PersonalFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBookmarkClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onLoginClick, which is wired to profileText.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.personal.PersonalFragment.ViewModel value;
        public OnClickListenerImpl5 setValue(com.torbelor.psmaster.personal.PersonalFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPersonalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed local fields; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 15 slots from the view tree; the index of each cast below must match the layout's
        // slot numbering or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.profileText = (TextView) bindings[2];
        this.profileText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout1 = (LinearLayout) bindings[10];
        this.itemLayout1.setTag(null);
        this.dividerView = (View) bindings[11];
        this.dividerView.setTag(null);
        this.itemLayout2 = (LinearLayout) bindings[12];
        this.itemLayout2.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.idText = (TextView) bindings[5];
        this.idText.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[6];
        this.avatar.setTag(null);
        this.menuLayout1 = (LinearLayout) bindings[7];
        this.menuLayout1.setTag(null);
        this.menuLayout2 = (LinearLayout) bindings[8];
        this.menuLayout2.setTag(null);
        this.menuDivider = (View) bindings[9];
        this.menuDivider.setTag(null);
        // The two id-mapped views from sViewsWithIds keep their tags and are never bound in
        // executeBindings.
        this.messageCountText = (TextView) bindings[14];
        this.topDivider = (View) bindings[13];
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the invalidate-all bit, replacing the all-ones start value; every
                // mask in executeBindings includes 0x10, so each branch still runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including invalidate-all, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132 and 130 are the variable ids for the view model and the user; any other id leaves
        // the binding unchanged and returns false.
        if (132 == variableId) {
            setViewModel((com.torbelor.psmaster.personal.PersonalFragment.ViewModel) variable);
        }
        else if (130 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.personal.PersonalFragment.ViewModel ViewModel) {
        // Registers the new view model in observed slot 0 before storing it, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts for the
        // view model.
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized(this) {
            // Sets only the user bit, so the next pass updates idText, avatar and subtitleText and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change from any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.personal.PersonalFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller that the change was recorded and a rebind should follow; an
     * unknown property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.personal.PersonalFragment.ViewModel object, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so the handlers and both
        // visibilities are all re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // Property 68 sets bit 0x4, which re-applies only the views driven by
            // getUserVisibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // Property 83 sets bit 0x8, which re-applies only profileText and statusText through
            // getLoginVisibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout's expected tag; any other view, including one whose
        // tag is null, throws instead of being bound.
        if (!"layout/fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): user
        flag 2 (0x4L): viewModel property 68
        flag 3 (0x8L): viewModel property 83
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
