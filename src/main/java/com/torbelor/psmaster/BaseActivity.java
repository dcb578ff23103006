/*
 * Base activity for screens that host support fragments. onCreate fills starter arguments, each
 * setContentView(int) call binds ButterKnife fields, resume and pause are reported to
 * MobclickAgent, and onDestroy runs the subclass's releaseResources before ending all
 * subscriptions.
 */
package com.torbelor.psmaster;

import activitystarter.ActivityStarter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

/**
 * 一些通用的
 * <p>
 * Activity 基类。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 是否已经保存过状态
     */
    private boolean stateSaved = false;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addFragment(Fragment fragment, int containerViewId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit() schedules the add rather than running it at once, and a commit after
        // onSaveInstanceState throws IllegalStateException.
        transaction.add(containerViewId, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are filled only after super.onCreate, so subclasses can read them once their own
        // onCreate has called super.
        ActivityStarter.fill(this);
    }

    /**
     * 设置布局文件。
     *
     * @param layoutResID The desired content to display.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows inflation because ButterKnife looks the views up in the new hierarchy,
        // and it runs again for each layout set this way.
        ButterKnife.bind(this);
    }

    /**
     * 给 Support Fragment 用，根布局的 id 为 R.id.root。
     */
    protected void addRootLayout() {
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.root);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        );
        // This calls the View overload, not the overridden layout-id one, so no ButterKnife
        // binding happens for a root added here.
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
        // Subclass cleanup runs before the subscriptions are unsubscribed.
        subscriptions.unsubscribe();
    }

    /**
     * 回收资源。子类必须实现。
     */
    protected abstract void releaseResources();
}
