/*
 * Presenter base that holds the attached view and gathers Rx subscriptions so that destroy can
 * unsubscribe them all at once.
 */
package com.torbelor.buguabase.fragmework;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类
 */
public abstract class BasePresenter<T extends IView> implements IPresenter<T> {

    private CompositeSubscription subscriptions;

    protected T view;

    @Override
    public void destroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    protected void addSubscription(Subscription subscription) {
        // An unsubscribed CompositeSubscription would unsubscribe anything added to it at once, so
        // a fresh one is made after destroy.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }
}
