/*
 * Defines the contract for the template center screen: the view shows a row of titles, each paired
 * with a template id, and the presenter receives title clicks by id. The view can also select a
 * template by id. detachView is part of the presenter contract.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;

import java.util.List;

/**
 * 模板中心：标签栏和每个标签下的模板页
 */
public class TemplateCenterContract {
    public interface Presenter extends IPresenter<View> {
        void onTitleClick(long templateId);

        void detachView();
    }

    public interface View extends IShowToastView, IView<Presenter> {
        /**
         * titleItems and templateIds line up index by index.
         */
        void showTemplates(List<IJalvitiaListItem> titleItems, List<Long> templateIds);

        void selectTemplate(long id);
    }
}
