/*
 * Defines the contract for one tab's template list. The presenter handles refresh, paging and
 * clicks by template type. The view shows the list, reports which tab it belongs to, and opens the
 * paste or edit screen for a template.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.model.TemplateType;

import java.util.List;

/**
 * 模板中心一个标签下的模板列表
 */
public class TemplateCenterItemContract {
    public interface Presenter extends IPresenter<View> {
        void refresh();

        void loadMore();

        void onTemplateClick(TemplateType type, long templateId);

        void detachView();
    }

    public interface View extends IShowToastView, IView<Presenter> {
        /**
         * @param isRefresh true: the list replaces the shown one; false: it is appended
         */
        void showTemplates(List<IJalvitiaListItem> templates, boolean isRefresh);

        /**
         * TemplateCenterItemPresenter passes this id to getTemplatesByTab, so it selects which
         * tab's templates are loaded.
         */
        long getTemplateId();

        void openPasteTemplate(long templateId);

        void openTemplateEdit(long templateId);

        void showLoadMoreError(boolean isShow);

        void stopRefreshing();
    }
}
