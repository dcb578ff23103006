/*
 * Pairs the hot text presenter and view roles; the view adds loading and toast abilities to one
 * call that shows items.
 */
package com.torbelor.model.hottext;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;

import java.util.List;

public class HotTextContract {

    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends ILoadingView, IShowToastView,
            IView<Presenter> {

        /**
         * Receives items built by the presenter, one per fetched text, in the order the server
         * sent them.
         */
        void showHotTexts(List<IJalvitiaListItem> jalvitiaListItems);
    }
}
