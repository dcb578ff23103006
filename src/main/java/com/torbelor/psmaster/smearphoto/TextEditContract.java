/*
 * Declares empty Presenter and View interfaces, with the View typed by this Presenter.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;

public class TextEditContract {
  interface Presenter extends IPresenter {

  }

  interface View extends IView<Presenter> {

  }
}
