package com.torbelor.buguabase.fragmework;

/**
 * 加载动画
 */
public interface ILoadingView {

    /**
     * 显示加载动画。加载动画一直显示到调用 {@link #hideLoading()}
     * @param cancelable true，点击加载动画后加载消失
     */
    void showLoading(final boolean cancelable);

    /**
     * Ends a loading started by showLoading, whether cancelable or not.
     */
    void hideLoading();
}
