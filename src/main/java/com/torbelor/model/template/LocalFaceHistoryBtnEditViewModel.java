/*
 * Bindable state of the edit button. It holds the screen's LocalFaceHistoryStatus, starting at
 * NORMAL, and reports a click as CLICK_EDIT to the injected listener.
 */
package com.torbelor.model.template;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;

import javax.inject.Inject;

/**
 * 编辑按钮：正常状态显示“编辑”，编辑状态显示“完成”
 */
public class LocalFaceHistoryBtnEditViewModel extends BaseObservable {
    private final INoDataViewOnClickListener listener;
    private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;

    @Inject
    public LocalFaceHistoryBtnEditViewModel(INoDataViewOnClickListener listener) {
        this.listener = listener;
    }

    @Bindable
    public LocalFaceHistoryStatus getStatus() {
        return status;
    }

    public void setStatus(LocalFaceHistoryStatus status) {
        // The presenter calls this on every status change, and the notification lets bound views
        // refresh for the new state.
        this.status = status;
        notifyPropertyChanged(107);
    }

    public void onEditClick(View view) {
        listener.onNoDataViewClick(LocalFaceHistoryContract.CLICK_EDIT);
    }
}
