/*
 * Shows the personal page: it inflates a data-bound layout, sets the user and the login-dependent
 * visibilities from stored preferences, and keeps an unread-message badge current. Navigation
 * clicks on the inner ViewModel open other screens. The login, setting and edit-profile screens
 * are started for a result, and onActivityResult uses their request codes 0, 1 and 2 to reload the
 * stored user, clear it, or refresh it. The badge is refreshed once when the view is created and
 * again on each MessageEvent delivered through the default EventBus.
 */
package com.torbelor.psmaster.personal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.model.account.User;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.FragmentPersonalBinding;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.message.MessageActivity;
import com.torbelor.psmaster.myproduct.MyProductActivity;
import com.torbelor.psmaster.setting.SettingActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.MessageCountSp;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.template.BookmarkTemplateActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {
    private FragmentPersonalBinding binding;
    /**
     * Created with the fragment so the binding can be given it as soon as the layout is inflated;
     * it starts logged out, which shows the login entry and hides the user section.
     */
    private ViewModel viewModel = new ViewModel();

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Passing true attaches the inflated layout to parent directly, so nothing needs to be
        // returned here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, parent, true);
        binding.setViewModel(viewModel);

        LoginSp loginSp = new LoginSp(getActivity());

        // When not logged in, the user stays unset and the ViewModel keeps its logged-out default.
        if (loginSp.isLoggedIn()) {
            binding.setUser(UserSp.getInstance(getActivity()).getUser());
            viewModel.setLoggedIn(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateMessageCount();

        // Registered after the first count update, so later changes arrive only through
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing. Example: a RESULT_OK from SettingActivity
        // (code 1) clears the user and switches the visibilities to the logged-out state.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: // login
                    binding.setUser(UserSp.getInstance(getActivity()).getUser());
                    viewModel.setLoggedIn(true);
                    break;
                case 1: // setting
                    // The cast gives the null a type so it matches setUser's User parameter.
                    binding.setUser((User) null);
                    viewModel.setLoggedIn(false);
                    break;
                case 2: // edit profile
                    binding.setUser(UserSp.getInstance(getActivity()).getUser());
                    break;
                default:
                    break;
            }
        }
    }

    private void updateMessageCount() {
        final MessageCountSp messageCountSp = new MessageCountSp(getActivity());

        // Example: with a total count of 5 the badge reads "5" and is shown; with no messages it
        // is hidden with GONE, which also takes it out of the layout, rather than left blank.
        if (messageCountSp.hasNoMessages()) {
            binding.messageCountText.setVisibility(View.GONE);
        } else {
            binding.messageCountText.setText(String.valueOf(messageCountSp.getTotalCount()));
            binding.messageCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the badge view can be touched
     * directly whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        updateMessageCount();
    }

    /**
     * Inner, non-static class so its click handlers can call the fragment's startActivity methods;
     * the layout binds to its getters and handlers.
     */
    public class ViewModel extends BaseObservable {
        private boolean loggedIn = false;

        /**
         * Setting the flag alone would not update the bound views; the two notifications make the
         * binding re-read getLoginVisibility and getUserVisibility.
         */
        private void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;

            // BR ids of the two visibility properties
            notifyPropertyChanged(83);
            notifyPropertyChanged(68);
        }

        @Bindable
        public int getLoginVisibility() {
            // The two getters are always opposite, so exactly one of the login and user sections
            // is visible.
            return loggedIn ? View.GONE : View.VISIBLE;
        }

        @Bindable
        public int getUserVisibility() {
            return loggedIn ? View.VISIBLE : View.GONE;
        }

        /**
         * Request code 2 is what onActivityResult matches to reload the edited user.
         */
        public void onEditProfileClick(View view) {
            startActivityForResult(
                    new Intent(getActivity(), EditProfileActivity.class),
                    2);
        }

        /**
         * Plain starts: these screens return no result that this fragment reacts to.
         */
        public void onMyProductClick(View view) {
            startActivity(
                    new Intent(getActivity(), MyProductActivity.class));
        }

        public void onBookmarkClick(View view) {
            startActivity(
                    new Intent(getActivity(), BookmarkTemplateActivity.class));
        }

        public void onMessageClick(View view) {
            startActivity(
                    new Intent(getActivity(), MessageActivity.class));
        }

        public void onSettingClick(View view) {
            // Request code 1: a RESULT_OK from settings is treated as logging out.
            startActivityForResult(
                    new Intent(getActivity(), SettingActivity.class),
                    1);
        }

        public void onLoginClick(View view) {
            // Request code 0: a RESULT_OK is treated as a completed login.
            startActivityForResult(
                    new Intent(getActivity(), LoginActivity.class),
                    0);
        }
    }
}
