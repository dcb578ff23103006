/*
 * Pairs the comment screen's view and presenter. The view shows comment pages, with a
 * completelyChange flag that is handed on to CommentView, and adds a sent comment once its id is
 * known. The presenter sends text with an optional image URL and also acts as the CommentView
 * callback.
 */
package com.torbelor.psmaster.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.model.TemplateCommentResponse;

interface CommentContract {
    interface View extends ILoadingView, IView<Presenter>, IShowToastView {
        void showComments(TemplateCommentResponse response, boolean completelyChange);

        void addComment(long commentId, String selectedImageUrl);
    }

    interface Presenter extends IPresenter<View>, CommentView.Callback {
        void sendComment(String text, String selectedImageUrl);
    }
}
