package com.torbelor.buguabase.fragmework;

/**
 * View 接口
 */
public interface IView<T extends IPresenter> {
}
