package com.torbelor.psmaster.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;

/**
 * The contract between view and presenter.
 */
interface TemplateContract {
    /**
     * The presenter is also a TemplateView.Callback, so the template view can pass user actions
     * straight to it.
     */
    interface Presenter extends IPresenter<View>, TemplateView.Callback {
        void submitComment(String content, String imagePath);
        void setBookmark(boolean bookmarked);
    }

    /**
     * Adds template screens to the shared loading, toast and base view roles: ad, info,
     * comments, posted comment, bookmark and like state, bookmark results and like failure.
     */
    interface View extends ILoadingView, IShowToastView, IView {

        void showPostedComment(long commentId, String imagePath);

        void showAd(DiscoverTemplateContract.IDiscoverItem item, int position);

        /**
         * isFirstPage is decided by the presenter, not by the view.
         */
        void showComments(TemplateCommentResponse commentResponse,
                          boolean isFirstPage);

        void showTemplateInfo(TemplateInfoResponse response);

        void showLikeFailed();

        void setLiked(boolean isLiked);

        void onBookmarked();

        void setBookmarked(boolean isBookmarked);

        void onUnbookmarked();

        void onBookmarkFailed(boolean bookmarked);
    }
}
