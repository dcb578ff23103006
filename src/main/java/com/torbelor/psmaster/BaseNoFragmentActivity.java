/*
 * Base activity that builds every screen inside the shared fragment_loading layout, which also
 * holds progress, empty, network-error and loading-overlay views. onCreate runs a fixed sequence:
 * handleArguments and preCreate, super.onCreate, starter filling, shell inflation, createContent
 * into the content frame, ButterKnife binding and finally onViewsReady. It also reports pages to
 * MobclickAgent, offers toast and error helpers, and ends the collected subscriptions on destroy.
 */
package com.torbelor.psmaster;

import activitystarter.ActivityStarter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseNoFragmentActivity extends AppCompatActivity {

    private View contentContainer;

    private View progressBar;

    private TextView emptyText;

    private ImageView emptyImage;

    private View networkErrorContainer;

    private View retryButton;

    private View loadingDialog;

    private View loadingDialogCircle;

    private boolean resumed = false;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both hooks run before super.onCreate, while no content view exists, so they can prepare
        // state but must not touch views.
        handleArguments(savedInstanceState);

        preCreate();

        super.onCreate(savedInstanceState);

        ActivityStarter.fill(this);

        LayoutInflater inflater = LayoutInflater.from(this);

        // Subclasses do not set their own layout; their views go into the content frame.
        setContentView(R.layout.fragment_loading);

        contentContainer = findViewById(R.id.content);

        progressBar = findViewById(R.id.progressBar);

        emptyText = (TextView) findViewById(R.id.emptyText);

        emptyImage = (ImageView) findViewById(R.id.emptyImg);

        networkErrorContainer = findViewById(R.id.network_error_container);

        retryButton = findViewById(R.id.tv_network_retry);

        loadingDialog = findViewById(R.id.loadingDialog);

        loadingDialogCircle = findViewById(R.id.loadingDialogCircle);

        // This is the same R.id.content view as contentContainer, cast to FrameLayout, so the
        // layout must declare it as one.
        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content);

        createContent(inflater, contentFrame, savedInstanceState);

        // Bound after createContent so that fields for views inflated by the subclass are found.
        ButterKnife.bind(this);

        onViewsReady();
    }

    protected abstract void handleArguments(Bundle savedInstanceState);

    protected abstract void createContent(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    protected abstract void preCreate();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getName());
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName());
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike BaseActivity, subscriptions are ended before releaseResources runs.
        subscriptions.unsubscribe();
        releaseResources();
    }

    protected abstract void releaseResources();

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    public void onViewsReady() {

    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Resource ids go through getString and then the String overload, which uses
     * Toast.LENGTH_SHORT.
     */
    public void showToast(int msgRes) {
        showToast(getString(msgRes));
    }

    /**
     * A JalvitiaException carries a string resource id, which is shown instead of the exception
     * message.
     */
    public void showError(Throwable e) {
        if (e instanceof JalvitiaException) {
            showToast(getString(((JalvitiaException) e).getMessageRes()));
        } else {
            showToast(e.getMessage());
        }
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Shows the overlay with a rotating circle. The click listener makes the overlay consume taps
     * so views beneath it are not clicked, and a tap hides it only when cancelable is true.
     */
    public void showLoading(boolean cancelable) {
        loadingDialog.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        loadingDialogCircle.setAnimation(rotate);
        rotate.start();
        // 避免点击
        loadingDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    hideLoading();
                }
            }
        });
    }

    public void hideLoading() {
        loadingDialog.setVisibility(View.GONE);

        // The animation is cancelled and then cleared so the hidden circle stops rotating.
        Animation animation = loadingDialogCircle.getAnimation();
        if (null != animation) {
            animation.cancel();
        }
        loadingDialogCircle.clearAnimation();
    }

    public interface OnDialogDismissListener {
    }
}
