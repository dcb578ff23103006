/*
 * Base fragment that wraps subclass content in a shared loading layout and switches between
 * content, a progress bar and an overlay loading animation. onCreateView inflates the wrapper,
 * caches its child views, then hands the content FrameLayout to onCreateContentView. showContent,
 * showProgress, showLoading and hideLoading toggle visibility on these cached views, so they work
 * only after onCreateView has run. Toast and error display go through the host activity, and they
 * are skipped while the fragment has no activity.
 */
package com.torbelor.buguabase.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torbelor.buguabase.R;
import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IShowToastView;

import java.io.IOException;

/**
 * 基础Fragment
 */
public abstract class JalvitiaFragment extends Fragment implements ILoadingView,
        IShowToastView {


    /**
     * Cached children of the wrapper layout; these stay null until onCreateView runs.
     */
    private View contentView;
    private View progressBar;
    private TextView emptyText;
    private ImageView emptyImage;
    private View networkErrorContainer;
    private View retryView;

    /**
     * True only between onResume and onPause.
     */
    private boolean resumed = false;

    /**
     * 带动画的加载动画
     */
    private View loadingDialog;
    private View loadingDialogCircle;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the root to the container to the
        // fragment manager.
        View viewRoot = inflater.inflate(R.layout.fragment_loading, container, false);

        contentView = viewRoot.findViewById(R.id.content);
        progressBar = viewRoot.findViewById(R.id.progressBar);
        emptyText = (TextView) viewRoot.findViewById(R.id.emptyText);
        emptyImage = (ImageView) viewRoot.findViewById(R.id.emptyImg);
        networkErrorContainer = viewRoot.findViewById(R.id.network_error_container);
        retryView = viewRoot.findViewById(R.id.tv_network_retry);
        loadingDialog = viewRoot.findViewById(R.id.loadingDialog);
        loadingDialogCircle = viewRoot.findViewById(R.id.loadingDialogCircle);

        // This is the same content view, cast so that subclasses can inflate their own layout into
        // it.
        FrameLayout frameLayout = (FrameLayout) viewRoot.findViewById(R.id.content);
        onCreateContentView(inflater, frameLayout, savedInstanceState);

        return viewRoot;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * 加载完成，可以显示内容时调用
     */
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.GONE);
    }

    /**
     * 数据加载中，显示进度条
     */
    public void showProgress() {
        // Only the content and the progress bar differ between this state and showContent; the
        // empty text, empty image and network error container are hidden in both.
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.GONE);
    }

    /**
     * 根据layoutInflater参数构造UI，container为内部的contentView
     */
    protected abstract void onCreateContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * getActivity returns null once the fragment is detached, so the toast is skipped rather than
     * created without a context.
     */
    public void showToast(String msg, int duration) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, duration).show();
        }
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(@StringRes int resId) {
        Activity activity = getActivity();
        if (activity != null) {
            showToast(activity.getString(resId));
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The message is chosen by type: a JalvitiaException shows its resource string, an
        // IOException shows the no-network string, and anything else shows the throwable's own
        // message.
        if (throwable instanceof JalvitiaException) {
            showToast(getString(((JalvitiaException) throwable).getMessageRes()));
        } else if (throwable instanceof IOException) {
            showToast(getString(R.string.no_network));
        } else {
            showToast(throwable.getMessage());
        }
    }

    /**
     * Implemented by the host activity; JalvitiaLoadingDialogFragment calls it when its dialog is
     * dismissed.
     */
    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }

    @Override
    public void showLoading(final boolean cancelable) {
        // Shows the overlay and starts the rotate animation on its circle; the overlay stays
        // visible until hideLoading runs.
        loadingDialog.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_rotate);
        loadingDialogCircle.setAnimation(animation);
        animation.start();
        // This replaces any listener from an earlier call; a tap hides the overlay only when
        // cancelable was true.
        loadingDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    hideLoading();
                }
            }
        });
    }

    @UiThread
    @Override
    public void hideLoading() {
        loadingDialog.setVisibility(View.GONE);
        // The running animation is cancelled before clearAnimation detaches it from the circle.
        Animation animation = loadingDialogCircle.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        loadingDialogCircle.clearAnimation();
    }
}
