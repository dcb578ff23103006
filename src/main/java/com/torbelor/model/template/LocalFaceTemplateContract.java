/*
 * Pairs the view and presenter interfaces of the local face template screen. The presenter takes
 * an item size, can ask the view to redisplay the current result, and reloads the template list.
 * The view shows a generated file, alone or with its template, and two lists of items built from
 * the same templates.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.Template;

import java.util.List;

public class LocalFaceTemplateContract {

    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        void showFile(JalvitiaFile file);

        void showFileWithTemplate(JalvitiaFile file, Template template);

        void showTemplates(List<LocalFaceTemplateItemViewModel> items,
                List<LocalFaceTemplateItemViewModel> moreItems);
    }

    public interface Presenter extends IPresenter<LocalFaceTemplateContract.View> {
        void setSize(JalvitiaSize size);

        void redisplay();

        void reloadTemplates();
    }
}
