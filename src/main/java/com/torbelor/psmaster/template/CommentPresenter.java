/*
 * Drives a reply thread under one parent comment: it fetches pages of child comments, sends a new
 * reply with an optional uploaded image, and sends likes, doing network work on the io scheduler
 * and handing results back on the main thread. Results go to the attached view, so attachView must
 * be called before start or sendComment. Paging relies on lastPageCursor, which each loaded page
 * replaces with that page's last id. Like outcomes reach the list item directly: a failure undoes
 * the item's optimistic like, and a successful like of the parent comment is also posted on
 * EventBus.
 */
package com.torbelor.psmaster.template;

import android.text.TextUtils;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.AddCommentResponse;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.eventbus.CommentEvent;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class CommentPresenter implements CommentContract.Presenter {
    private ApiService apiService;
    private CommentContract.View view;
    private ITemplateService templateService;

    /**
     * Its id is passed to both the child comment fetch and the reply send.
     */
    private Comment parentComment;

    /**
     * Cursor for the next page: null until the first page loads, then the last id of the most
     * recent page, so onLoadMore continues after it.
     */
    private Long lastPageCursor;

    /**
     * Display URL of the image just uploaded, kept until the send finishes so the view can show
     * the image with the new reply.
     */
    private String uploadedImageUrl;

    CommentPresenter(ApiService apiService, Comment parentComment) {
        this.apiService = apiService;
        this.parentComment = parentComment;
        // Built once here and reused by every request below.
        templateService = apiService.createService(ITemplateService.class);
    }

    @Override
    public void attachView(CommentContract.View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void start() {
        // Loads with no cursor; the result is treated as the first page because lastPageCursor is
        // still null.
        loadComments(null);
    }

    @Override
    public void sendComment(final String content, final String imagePath) {
        // Loading is shown before any work; both the success and the error path hide it.
        view.showLoading(false);
        // Step one, run on the io scheduler: uploads the image only when a path is given and
        // returns its remote URL, or null when there is no image or the upload returns no paths,
        // in which case the reply is sent text-only.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String imageRemoteUrl = null;

                if (!TextUtils.isEmpty(imagePath)) {
                    String[] paths = FileUtil.uploadImageWithPaths(apiService, imagePath);
                    if (paths != null) {
                        // The first returned path is kept for the view to display, and the second
                        // is sent with the reply.
                        uploadedImageUrl = paths[0];
                        imageRemoteUrl = paths[1];
                    }
                }

                return imageRemoteUrl;
            }
        }).flatMap(new Func1<String, Single<AddCommentResponse>>() {
            @Override
            public Single<AddCommentResponse> call(String imageUrl) {
                // Chained after the upload, so the add request only starts once the image URL is
                // known; imageUrl may be null.
                return templateService.addChildComment(parentComment.getId(), content,
                        imageUrl);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddCommentResponse>() {
                    @Override
                    public void call(AddCommentResponse addCommentResponse) {
                        onCommentAdded(addCommentResponse);
                    }

                    private void onCommentAdded(AddCommentResponse response) {
                        view.hideLoading();
                        // The view gets the new reply's id plus the display URL, then the field is
                        // cleared so a later text-only reply does not reuse it.
                        view.addComment(response.getId(), uploadedImageUrl);
                        uploadedImageUrl = null;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSendError(throwable);
                    }

                    // The view has already been left as it was, so only the loading state, a
                    // toast and the uploaded image URL need handling.
                    private void onSendError(Throwable throwable) {
                        uploadedImageUrl = null;
                        view.hideLoading();
                        view.showToast("发送失败");
                    }
                });
    }

    @Override
    public void onLike(long id, final CommentView.CommentItem item) {
        // Used for the parent comment; the item has already switched itself to liked before this
        // call.
        templateService.likeComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse response) {
                        onLikeSuccess(response);
                    }

                    private void onLikeSuccess(JalvitiaResponse response) {
                        // The item's comment already carries the new liked state and count, so
                        // posting it lets CommentEvent listeners match it.
                        Comment comment = item.getComment();
                        EventBus.getDefault()
                                .post(new CommentEvent(comment));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLikeError(throwable);
                    }

                    private void onLikeError(Throwable throwable) {
                        // Undoes the optimistic like so the item matches the server again.
                        item.revertLike();
                    }
                });
    }

    @Override
    public void onLikeReply(long commentId, final CommentView.CommentItem item) {
        // Same flow for a reply's like, but success posts nothing; only a failure has work to do,
        // reverting the item.
        templateService.likeChildComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse response) {
                        onLikeReplySuccess(response);
                    }

                    private void onLikeReplySuccess(JalvitiaResponse response) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLikeReplyError(throwable);
                    }

                    private void onLikeReplyError(Throwable throwable) {
                        item.revertLike();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Continues from the cursor stored by the previous page.
        loadComments(lastPageCursor);
    }

    private void loadComments(Long cursor) {
        templateService.getChildComment(parentComment.getId(), cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TemplateCommentResponse>() {
                    @Override
                    public void call(TemplateCommentResponse templateCommentResponse) {
                        onCommentsLoaded(templateCommentResponse);
                    }

                    private void onCommentsLoaded(TemplateCommentResponse response) {
                        // Must be read before lastPageCursor is overwritten below: start() with a
                        // null cursor gives true, and later pages give false once a non-null last
                        // id has been stored.
                        boolean isFirstPage = lastPageCursor == null;

                        view.showComments(response, isFirstPage);
                        lastPageCursor = response.getLastId();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }

                    private void onLoadError(Throwable throwable) {
                        // A failed load only logs the trace; the list and the cursor stay as they
                        // were, so the next request asks for the same page.
                        throwable.printStackTrace();
                    }
                });
    }
}
