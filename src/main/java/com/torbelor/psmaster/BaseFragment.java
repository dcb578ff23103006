/*
 * Base fragment that injects FragmentArgs in onCreate, binds ButterKnife views in onViewCreated,
 * reports page start and end under getPageName to MobclickAgent, and ends the collected
 * subscriptions in onDestroy.
 */
package com.torbelor.psmaster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.torbelor.buguabase.ui.JalvitiaFragment;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends JalvitiaFragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Unsubscribed before super.onDestroy; with RxJava 1, any subscription added to the
        // composite after this point is unsubscribed at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Defaults to the fully qualified class name; override it to report a different page name.
     */
    protected String getPageName() {
        return this.getClass().getName();
    }
}
