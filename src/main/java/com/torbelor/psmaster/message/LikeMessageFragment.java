/*
 * Shows a paged list of like messages from the message service and loads it lazily. The first
 * request is sent the first time the fragment becomes visible to the user, not when it is created.
 * Later pages come from the message view's load-more callback or the reload button, each
 * continuing from the lastId cursor held here. Results are handled on the main thread and switch
 * among loading, list, empty and error views. A first-page response clears the stored like count
 * and posts a MessageEvent.
 */
package com.torbelor.psmaster.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.message.IMessageService;
import com.torbelor.model.message.MessageResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.sp.MessageCountSp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LikeMessageFragment extends BaseFragment {
    /**
     * Set once the first load has started, so later visibility changes do not request the first
     * page again.
     */
    private boolean hasLoaded;
    @Bind(R.id.no_content)
    View mNoContentView;
    @Bind(R.id.message_view)
    MessageView mMessageView;
    @Bind(R.id.network_error)
    ViewGroup mNetworkErrorView;
    @Bind(R.id.loading)
    View mLoadingView;
    @Inject
    ApiService apiService;
    /**
     * Paging cursor: null before any page succeeds, then the last id from the latest successful
     * response.
     */
    private Long lastId;

    /**
     * Resumes from the current cursor, so a failed later page is requested again.
     */
    @OnClick(R.id.btnReload) void onReloadClick() {
        showProgress();
        loadMessages(lastId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills apiService; loadMessages relies on this having run.
        ComponentManager.getInstance()
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup parent,
                                       Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_like_message, parent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only load-more is wired here; the first page waits for setUserVisibleHint.
        mMessageView.setCallback(new MessageView.Callback() {
            @Override
            public void onLoadMore() {
                loadMessages(lastId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
      // 使用lazy loading
        if(isVisibleToUser && !hasLoaded) {
            loadMessages(null);
            hasLoaded = true;
        }
    }

    /**
     * Subscribed on the io scheduler and observed on the main thread, so both handlers may touch
     * views. The parameter shadows the field, which is read and updated through
     * LikeMessageFragment.this.
     */
    private void loadMessages(Long lastId) {
        addSubscription(apiService.createService(IMessageService.class)
                .getLikeMessage(lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageResponse>() {
                    @Override
                    public void call(MessageResponse response) {
                        if(response.isSuccess()) {
                            // First page is judged from the field. A null last id from the server
                            // makes the next response count as a first page too.
                            boolean isFirstPage = (LikeMessageFragment.this.lastId == null);
                            // An empty later page still goes to addMessages.
                            if(isFirstPage && response.getMessages().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();

                                mMessageView.addMessages(response.getMessages());
                                LikeMessageFragment.this.lastId = response.getLastId();
                            }

                            // 告知首页取消消息数的显示
                            if(isFirstPage) {
                                // Runs for any successful first page, empty or not.
                                new MessageCountSp(getContext()).clearLikeCount();
                                EventBus.getDefault().post(new MessageEvent());
                            }
                        } else {
                            // Goes to the error handler below, like a failed request.
                            throw new JalvitiaServerError(response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // With nothing listed, the full error view and its reload button are
                        // shown.
                        if(mMessageView.isMessageListEmpty()) {
                            showNetworkError();
                        } else {
                            mMessageView.clearMessages();
                        }
                    }
                }));
    }

    /**
     * Each show method makes one of the four views visible and hides the other three.
     */
    @Override
    public void showProgress() {
        mNetworkErrorView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        mMessageView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        mNetworkErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        mMessageView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        mNetworkErrorView.setVisibility(View.GONE);
        mMessageView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.VISIBLE);
    }

    private void showNetworkError() {
        mMessageView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNetworkErrorView.setVisibility(View.VISIBLE);
    }
}
