/*
 * Bindable state of the cancel button. A click is passed to the injected listener as CLICK_CANCEL,
 * so the listener decides what cancel does.
 */
package com.torbelor.model.template;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import javax.inject.Inject;

/**
 * 取消按钮：编辑时退出编辑，否则关闭界面
 */
public class LocalFaceHistoryBtnCancelViewModel extends BaseObservable {
    private final INoDataViewOnClickListener listener;
    /**
     * Starts visible and has no setter, so the button stays shown.
     */
    private int visibility = View.VISIBLE;

    @Inject
    public LocalFaceHistoryBtnCancelViewModel(INoDataViewOnClickListener listener) {
        this.listener = listener;
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    public void onCancelClick(View view) {
        listener.onNoDataViewClick(LocalFaceHistoryContract.CLICK_CANCEL);
    }
}
