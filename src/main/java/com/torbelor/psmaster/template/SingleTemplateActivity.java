/*
 * Shows one template fetched by id. onCreate injects the ApiService and starts the request. On
 * success it hides the loading view and adds a template fragment; on failure it swaps the loading
 * view for a network-error view. The reload button shows loading again and repeats the request,
 * and onDestroy cancels the stored request.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SingleTemplateActivity extends BaseActivity {
    @Bind(R.id.loading)
    View mLoadingView;
    @Bind(R.id.network_error)
    ViewGroup mNetworkErrorView;
    /**
     * Set by SingleTemplateActivityStarter.fill from saved state or the intent extra; it stays 0
     * if neither carries the key.
     */
    @Arg
    long recommendId;

    @Inject
    ApiService apiService;

    /**
     * Holds only the latest request: each load overwrites it, and onDestroy unsubscribes that one.
     */
    private Subscription mTemplateSubscription;

    @OnClick(R.id.btnReload)
    void onReloadClick() {
        showLoading();
        loadTemplate();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_template);

        // Injection has to come before loadTemplate, which reads apiService.
        ComponentManager.getInstance()
                .getApplicationComponent()
                .inject(this);

        loadTemplate();
    }

    private void loadTemplate() {
        // Fetches on the io scheduler and delivers on the main thread, so both callbacks can
        // change view visibility directly.
        mTemplateSubscription = apiService.createService(ITemplateService.class)
                .getTemplate(recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiscoverTemplate>() {
                    @Override
                    public void call(DiscoverTemplate discoverTemplate) {
                        showTemplate(discoverTemplate);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void showTemplate(DiscoverTemplate discoverTemplate) {
        mLoadingView.setVisibility(View.GONE);

        TemplateFragment fragment = (TemplateFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // A fragment already in R.id.content, as after recreation or an earlier load, is kept, and
        // the newly fetched template does not get a fragment of its own.
        if (fragment == null) {
            addFragment(new TemplateFragmentBuilder(discoverTemplate).build(), R.id.content);
        }
    }

    private void showLoading() {
        mNetworkErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void showNetworkError() {
        mLoadingView.setVisibility(View.GONE);
        mNetworkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Null until loadTemplate runs; unsubscribing stops callbacks that would otherwise touch
        // views after destruction.
        if (mTemplateSubscription != null) {
            mTemplateSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void releaseResources() {

    }
}
