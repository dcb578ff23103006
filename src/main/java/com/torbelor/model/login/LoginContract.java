/*
 * Groups empty View and Presenter interfaces that add nothing to IView and IPresenter, with the
 * Presenter typed on IView itself.
 */
package com.torbelor.model.login;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;

public interface LoginContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<IView> {

    }
}
