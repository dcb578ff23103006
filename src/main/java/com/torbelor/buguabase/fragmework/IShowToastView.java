package com.torbelor.buguabase.fragmework;

import android.support.annotation.StringRes;

/**
 * View 中可显示 Toast
 */
public interface IShowToastView {

    void showToast(String msg);

    /**
     * resId must name a string resource; it is resolved to text before showing.
     */
    void showToast(@StringRes int resId);

    /**
     * 显示 Throwable 的错误信息。自定义 exception 应继承于 {@link JalvitiaException}
     * @param throwable 错误
     */
    void showError(Throwable throwable);
}
