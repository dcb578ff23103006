package com.torbelor.buguabase.fragmework;

/**
 * Presenter 接口，具体实现类应继承于 {@link BasePresenter}
 */
public interface IPresenter<T extends IView> {

    void start();

    /**
     * BasePresenter implements this by unsubscribing every subscription it collected.
     */
    void destroy();

    void attachView(T view);
}
