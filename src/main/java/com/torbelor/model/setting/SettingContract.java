/*
 * Declares the two sides of the settings screen. The view shows status text and reacts to logout,
 * and the presenter drives cache clearing and logout.
 */
package com.torbelor.model.setting;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;

public class SettingContract {

    public interface View extends IShowToastView,IView {

        /**
         * Receives the working message, the formatted cache size or an error text.
         */
        void showMessage(String message);
        /**
         * Called only after the logout request succeeds.
         */
        void onLogout();
    }

    public interface Presenter extends IPresenter<View>{

        void clearCache();
        void logout();
    }
}
