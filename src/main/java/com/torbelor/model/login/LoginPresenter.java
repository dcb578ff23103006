/*
 * Login presenter whose attach, start and destroy methods do nothing; it keeps no view or state.
 */
package com.torbelor.model.login;

import com.torbelor.buguabase.fragmework.IView;

public class LoginPresenter implements LoginContract.Presenter {


    @Override
    public void attachView(IView view) {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
