/*
 * Drives the face-history screen through three LocalFaceHistoryStatus values: NORMAL, EDITING_NONE
 * (editing with nothing selected) and EDITING (editing with at least one face selected). The
 * database list stream rebuilds the item view models and pushes them to the view. Item clicks and
 * the edit, cancel and delete button clicks all arrive here as listener callbacks and move the
 * screen between states. Every state change goes through setStatus, which updates the edit and
 * delete button models, so setEditViewModel and setDeleteViewModel must be called before the first
 * change.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;
import com.torbelor.model.template.model.LocalFaceImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 列出保存过的人脸。正常状态下点击人脸即选用；编辑状态下可多选后删除。
 */
public class LocalFaceHistoryPresenter extends BasePresenter<LocalFaceHistoryContract.View>
        implements LocalFaceHistoryContract.Presenter, INoDataViewOnClickListener,
        LocalFaceHistoryItemViewModel.OnFaceClickListener {
    private final TemplateDBManager dbManager;
    private final Application application;

    private LocalFaceHistoryBtnCancelViewModel cancelViewModel;
    private LocalFaceHistoryBtnDeleteViewModel deleteViewModel;
    private LocalFaceHistoryBtnEditViewModel editViewModel;

    private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;
    /**
     * Replaced, not mutated, on each emission of the face list. It starts empty, so button actions
     * before the first load find no items.
     */
    private List<LocalFaceHistoryItemViewModel> items = new ArrayList<>();

    @Inject
    public LocalFaceHistoryPresenter(TemplateDBManager dbManager, Application application) {
        this.dbManager = dbManager;
        this.application = application;
    }

    @Override
    public void start() {
        loadFaces();
    }

    @Override
    public void loadFaces() {
        // 数据库变化（如删除）时会再次收到完整列表
        addSubscription(dbManager.listImages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LocalFaceImage>>() {
                    @Override
                    public void call(List<LocalFaceImage> images) {
                        // A new list is built each time, so models from an earlier emission drop
                        // out. Each new item starts unselected and takes the current editing flag.
                        items = new ArrayList<>();
                        for (LocalFaceImage image : images) {
                            LocalFaceHistoryItemViewModel item =
                                    new LocalFaceHistoryItemViewModel(image, LocalFaceHistoryPresenter.this);
                            item.setEditing(status != LocalFaceHistoryStatus.NORMAL);
                            items.add(item);
                        }
                        view.showFaces(items);
                        // Fresh items carry no selection, so an editing screen falls back to
                        // EDITING_NONE and the delete button is disabled again. For example, after
                        // two faces are deleted the list re-emits and delete turns off.
                        if (status != LocalFaceHistoryStatus.NORMAL) {
                            setStatus(LocalFaceHistoryStatus.EDITING_NONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("LocalFaceHistoryPresenter").e(throwable, "");
                        // Errors are logged and shown. The stream ends at an error, so later
                        // database changes no longer arrive.
                        view.showError(throwable);
                    }
                }));
    }

    @Override
    public void setCancelViewModel(LocalFaceHistoryBtnCancelViewModel cancelViewModel) {
        this.cancelViewModel = cancelViewModel;
    }

    @Override
    public void setDeleteViewModel(LocalFaceHistoryBtnDeleteViewModel deleteViewModel) {
        this.deleteViewModel = deleteViewModel;
    }

    @Override
    public void setEditViewModel(LocalFaceHistoryBtnEditViewModel editViewModel) {
        this.editViewModel = editViewModel;
    }

    @Override
    public void onFaceClick(LocalFaceHistoryItemViewModel item) {
        // In NORMAL, a click picks the face and hands its file to the view without changing state.
        if (status == LocalFaceHistoryStatus.NORMAL) {
            view.onFaceSelected(item.getImage().getFile());
            return;
        }

        item.setChecked(!item.isSelected());
        // While editing, toggles the item and derives the state from whether any item is still
        // selected. Unselecting the last one returns the screen to EDITING_NONE.
        setStatus(hasSelection() ? LocalFaceHistoryStatus.EDITING : LocalFaceHistoryStatus.EDITING_NONE);
    }

    /**
     * 编辑、取消、删除按钮被点击
     */
    @Override
    public void onNoDataViewClick(int click) {
        switch (click) {
            case LocalFaceHistoryContract.CLICK_EDIT:
                // Edit works as a toggle: from NORMAL it enters editing, and from either editing
                // state it leaves.
                setEditing(status == LocalFaceHistoryStatus.NORMAL);
                break;

            case LocalFaceHistoryContract.CLICK_CANCEL:
                // 编辑时退出编辑，否则关闭界面
                if (status == LocalFaceHistoryStatus.NORMAL) {
                    view.closeScreen();
                } else {
                    setEditing(false);
                }
                break;

            case LocalFaceHistoryContract.CLICK_DELETE:
                deleteSelected();
                break;
        }
    }

    private void setEditing(boolean editing) {
        // Clears every selection both when entering and when leaving editing, so each editing
        // session starts empty.
        for (LocalFaceHistoryItemViewModel item : items) {
            item.setChecked(false);
            item.setEditing(editing);
        }
        setStatus(editing ? LocalFaceHistoryStatus.EDITING_NONE : LocalFaceHistoryStatus.NORMAL);
    }

    /**
     * 删除选中的人脸，图片文件和数据库记录一起删除
     */
    private void deleteSelected() {
        // Removes only records and files; the list refreshes when the database stream emits again.
        // A file is removed only when deleteImage returns true for its record.
        for (LocalFaceHistoryItemViewModel item : items) {
            if (item.isSelected()) {
                LocalFaceImage image = item.getImage();
                if (dbManager.deleteImage(image)) {
                    image.getFile().delete();
                }
            }
        }
    }

    /**
     * A linear scan that stops at the first selected item; an empty list gives false.
     */
    private boolean hasSelection() {
        for (LocalFaceHistoryItemViewModel item : items) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void setStatus(LocalFaceHistoryStatus status) {
        this.status = status;
        // Both editing states count as editing. The delete button shows in either one but is
        // enabled only in EDITING.
        boolean editing = status != LocalFaceHistoryStatus.NORMAL;
        editViewModel.setStatus(status);
        deleteViewModel.setVisibility(editing ? View.VISIBLE : View.GONE);
        deleteViewModel.setEnabled(status == LocalFaceHistoryStatus.EDITING);
    }

    @Override
    public void detachView() {
        destroy();
    }
}
