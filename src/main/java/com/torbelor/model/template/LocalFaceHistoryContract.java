/*
 * Groups the click constants and the two interfaces of the face-history screen. The presenter
 * receives the three button view models through setters and is released by detachView. The view
 * shows the face list, reports a chosen face file and closes the screen.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;

import java.io.File;
import java.util.List;

/**
 * 本地人脸历史：选择、编辑、删除保存过的人脸
 */
public class LocalFaceHistoryContract {
    /**
     * 按钮点击时交给 INoDataViewOnClickListener 的值
     */
    public static final int CLICK_EDIT = 0;
    /**
     * The values differ, so that a single listener can tell the buttons apart in a switch.
     */
    public static final int CLICK_CANCEL = 1;
    public static final int CLICK_DELETE = 2;

    public interface Presenter extends IPresenter<View> {
        void loadFaces();

        void setCancelViewModel(LocalFaceHistoryBtnCancelViewModel cancelViewModel);

        void setDeleteViewModel(LocalFaceHistoryBtnDeleteViewModel deleteViewModel);

        void setEditViewModel(LocalFaceHistoryBtnEditViewModel editViewModel);

        void detachView();
    }

    public interface View extends IShowToastView, IView<Presenter> {
        void showFaces(List<? extends IJalvitiaListItem> face);

        void onFaceSelected(File face);

        void closeScreen();
    }
}
