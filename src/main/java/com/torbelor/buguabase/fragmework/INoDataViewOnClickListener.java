package com.torbelor.buguabase.fragmework;

/**
 * 点击无数据 View 的回调
 */
public interface INoDataViewOnClickListener {

    /**
     * Receives the status value of the tapped no-data view.
     */
    void onNoDataViewClick(int status);
}
