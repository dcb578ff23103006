/*
 * Bindable state of the delete button. It starts hidden and disabled, the presenter changes both
 * through the setters, and a click reports CLICK_DELETE to the injected listener.
 */
package com.torbelor.model.template;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import javax.inject.Inject;

/**
 * 删除按钮：只在编辑状态显示，选中人脸后才可点击
 */
public class LocalFaceHistoryBtnDeleteViewModel extends BaseObservable {
    private final INoDataViewOnClickListener listener;
    private int visibility = View.GONE;
    private boolean enabled = false;

    @Inject
    public LocalFaceHistoryBtnDeleteViewModel(INoDataViewOnClickListener listener) {
        this.listener = listener;
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        // Notifies data binding so that bound views re-read the property; the id is passed as it
        // stands.
        notifyPropertyChanged(131);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The same notification step, applied to the enabled flag.
        notifyPropertyChanged(51);
    }

    public void onDeleteClick(View view) {
        listener.onNoDataViewClick(LocalFaceHistoryContract.CLICK_DELETE);
    }
}
