/*
 * Shows a paged list of comment messages fetched from the message service. The first page loads
 * once the activity is created. Later pages load when the list view asks for more through its
 * callback, or when the reload button is pressed, and each request continues from the lastId
 * cursor kept here. Responses are handled on the main thread and switch among loading, list, empty
 * and network-error views. A first-page response also clears the stored comment count and posts a
 * MessageEvent on the default EventBus.
 */
package com.torbelor.psmaster.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.message.CommentMessageResponse;
import com.torbelor.model.message.IMessageService;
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

public class CommentMessageFragment extends BaseFragment {
    @Bind(R.id.view)
    CommentMessageView mMessageView;
    @Bind(R.id.no_content)
    View mNoContentView;
    @Bind(R.id.network_error)
    ViewGroup mNetworkErrorView;
    @Bind(R.id.loading)
    View mLoadingView;
    /**
     * Filled by the inject call in onCreate, so it is null before then; loadComments relies on
     * onCreate having run.
     */
    @Inject
    ApiService apiService;
    /**
     * Paging cursor: null before any page succeeds, then the last id from the latest successful
     * response, sent back to fetch the following page.
     */
    private Long lastId;

    /**
     * Retries from the current cursor, so after a failed later page it asks for that same page
     * again instead of starting over.
     */
    @OnClick(R.id.btnReload) void onReloadClick() {
        showProgress();
        loadComments(lastId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance()
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup parent,
                                       Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_comment_message, parent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMessageView.setCallback(new CommentMessageView.Callback() {
            @Override
            public void onLoadMore() {
                loadComments(lastId);
            }
        });
        // A null cursor requests the first page.
        loadComments(null);
    }

    /**
     * The request is subscribed on the io scheduler and observed on the main thread, so both
     * handlers may touch views. The parameter shadows the field, which is read and updated through
     * CommentMessageFragment.this.
     */
    private void loadComments(Long lastId) {
        addSubscription(apiService.createService(IMessageService.class)
                .getCommentMessage(lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommentMessageResponse>() {
                    @Override
                    public void call(CommentMessageResponse response) {
                        if(response.isSuccess()) {
                            // First page is judged from the field, not from the argument. If the
                            // server returns a null last id, the next response is also treated as
                            // a first page.
                            boolean isFirstPage = (CommentMessageFragment.this.lastId == null);
                            // An empty first page shows the empty view. An empty later page still
                            // reaches showMessages, which marks the list as having no more.
                            if(isFirstPage && response.getMessages().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();

                                mMessageView.showMessages(response.getMessages());
                                CommentMessageFragment.this.lastId = response.getLastId();
                            }

                            // 告知首页取消消息数的显示
                            if(isFirstPage) {
                                // Runs for any successful first page, empty or not; later pages
                                // leave the count and the event alone.
                                new MessageCountSp(getContext()).clearCommentCount();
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
                        // With nothing listed, the full error view with its reload button is
                        // shown. Otherwise the rows stay and the list switches to its load error
                        // state.
                        if(mMessageView.isMessageListEmpty()) {
                            showNetworkError();
                        } else {
                            mMessageView.showLoadError();
                        }
                    }
                }));
    }

    /**
     * Each of the four show methods makes one view visible and hides the other three, so exactly
     * one state is on screen after any of them.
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
