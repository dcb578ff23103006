/*
 * Drives the template detail screen by loading the template's info and its paged comments over the
 * service created from apiService, and by sending bookmark, comment-like and comment-post
 * requests. Each request runs on the io scheduler and delivers its result to the attached view on
 * the main thread. Native ads are requested only after template info arrives, and insertNextAd
 * places them among the comments. insertNextAd runs both when the ads arrive and when each comment
 * page arrives, so whichever finishes later does the placing. attachView must come before start,
 * because the callbacks that update the screen read view without a null check.
 */
package com.torbelor.psmaster.template;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.model.AddCommentResponse;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 模板详情presenter
 */
class TemplatePresenter implements TemplateContract.Presenter {
    /**
     * Comment counts that an ad row must come after, one ad per entry, so at most four ads are
     * shown; the array length is also the number of ads requested.
     */
    private static final int[] adPositions = new int[]{3, 10, 17, 24};
    private ApiService apiService;
    private ITemplateService templateService;
    TemplateContract.View view;
    private long templateId;
    /**
     * Paging cursor taken from the last loaded page's getLastId; null means no page has been
     * handled yet, which is how handleComments recognises the first page.
     */
    private Long commentCursor;
    /**
     * Ads from the latest load, read by index in step with nextAdIndex; each ad load replaces the
     * list's contents.
     */
    private List<DiscoverTemplateContract.IDiscoverItem> adItems = new ArrayList<>();
    private final DiscoverTemplateContract.ILoadNativeAd nativeAdLoader;
    /**
     * Only the native-ad request is held here, so destroy and loadNativeAds cancel only that
     * request.
     */
    private Subscription subscription;
    // 已加载的评论数
    private int loadedCommentCount = 0;
    /**
     * Index into both adPositions and adItems of the next ad to show; it only grows, so each slot
     * is filled once.
     */
    private int nextAdIndex = 0;
    /**
     * Written on the io thread by the upload step and read and cleared in the main-thread
     * callbacks of the same submitComment chain.
     */
    private String uploadedImagePath;

    /**
     * 构造器。
     *
     * @param templateId 模板 ID。
     * @param nativeAdLoader 原生广告读取器。
     */
    TemplatePresenter(ApiService apiService, long templateId,
                      DiscoverTemplateContract.ILoadNativeAd nativeAdLoader) {
        this.apiService = apiService;
        // The service is created once here, and every request below goes through it.
        this.templateService = this.apiService.createService(ITemplateService.class);
        this.templateId = templateId;
        this.nativeAdLoader = nativeAdLoader;
    }

    @Override
    public void attachView(TemplateContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Comments and template info are requested at the same time and may arrive in either
        // order.
        loadComments(null);

        templateService.getTemplateInfo(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TemplateInfoResponse>() {
                    @Override
                    public void call(TemplateInfoResponse templateInfoResponse) {
                        handleTemplateInfo(templateInfoResponse);
                    }

                    public void handleTemplateInfo(TemplateInfoResponse templateInfoResponse) {
                        // Seeds the view's like and bookmark state from the server before the info
                        // itself is shown.
                        view.setLiked(templateInfoResponse.isLiked());
                        view.setBookmarked(templateInfoResponse.isFavorite());
                        view.showTemplateInfo(templateInfoResponse);
                        // Ads are loaded only once template info has arrived; if that request
                        // fails, no ads are requested.
                        loadNativeAds();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void destroy() {
        // Stops the pending ad request so its callback cannot touch the view after teardown; the
        // other requests are not tracked and are not stopped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void loadNativeAds() {
        // Cancels an earlier ad request first, so two ad lists cannot arrive and overwrite each
        // other.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Asks for as many ads as there are slots in adPositions.
        subscription = nativeAdLoader.loadNativeAd(adPositions.length,
                DiscoverTemplateContract.NativeAdEnum.COMMENTS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DiscoverTemplateContract.IDiscoverItem>>() {
                    @Override
                    public void call(List<DiscoverTemplateContract.IDiscoverItem> items) {
                        handleNativeAds(items);
                    }

                    public void handleNativeAds(List<DiscoverTemplateContract.IDiscoverItem> items) {
                        adItems.clear();
                        adItems.addAll(items);
                        // Comments may already be loaded at this point, so any slots they have
                        // passed are filled right away.
                        insertNextAd();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        Logger.e("读取原生广告", throwable);
                    }
                });
    }

    private void insertNextAd() {
        // An ad is placed only when its slot exists, strictly more rows than its position are
        // loaded, and an ad for that slot arrived. For example, with four ads and a first page of
        // 12 comments: 12 > 3 shows ad 0 at 3 (count 13), 13 > 10 shows ad 1 at 10 (count 14), and
        // 14 > 17 stops. A later page of 10 makes the count 24, so ads 2 and 3 follow.
        if (nextAdIndex < adPositions.length &&
                loadedCommentCount > adPositions[nextAdIndex] &&
                adItems.size() > nextAdIndex) {
            // 添加广告
            Logger.d("添加广告" + nextAdIndex);
            view.showAd(adItems.get(nextAdIndex), adPositions[nextAdIndex]);
            // The ad row just added counts as a loaded row, so the next slot's test counts it too.
            loadedCommentCount++;
            nextAdIndex++;
            // Recurses so that one call fills every slot the current count has passed, not only
            // the first.
            insertNextAd();
        }
    }

    @Override
    public void setBookmark(final boolean bookmarked) {
        (bookmarked ? templateService.bookmarkTemplate(templateId) :
                templateService.unBookmarkTemplate(templateId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        handleBookmark(jalvitiaResponse);
                    }

                    public void handleBookmark(JalvitiaResponse jalvitiaResponse) {
                        // A response that arrives but is not marked successful is ignored, so the
                        // view keeps whatever state it already shows.
                        if (jalvitiaResponse.isSuccess()) {
                            if (bookmarked) {
                                view.onBookmarked();
                            } else {
                                view.onUnbookmarked();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Passes the state to go back to, the opposite of the one requested, so
                        // the view can undo its change.
                        view.onBookmarkFailed(!bookmarked);
                    }
                });
    }

    @Override
    public void submitComment(final String content, final String imagePath) {
        // The loading indicator is shown before any work starts; both the success and error
        // callbacks hide it again.
        view.showLoading(false);

        // fromCallable defers the upload until subscription, so with subscribeOn(io) below the
        // file upload runs off the main thread.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return uploadImage();
            }

            public String uploadImage() throws Exception {
                String pictureId = null;
                // With no image path, or when the upload returns null, pictureId stays null and
                // the comment is posted without a picture.
                if (!TextUtils.isEmpty(imagePath)) {
                    String[] paths = FileUtil.uploadImageWithPaths(apiService,
                            imagePath);
                    if (paths != null) {
                        // Element 0 is kept for showing the posted comment and element 1 is sent
                        // as the picture id.
                        uploadedImagePath = paths[0];
                        pictureId = paths[1];
                    }
                }
                return pictureId;
            }
        })
                .flatMap(new Func1<String, Single<AddCommentResponse>>() {
                    @Override
                    public Single<AddCommentResponse> call(String pictureid) {
                        // The comment is posted only after the upload step completes, chaining the
                        // two requests into one Single.
                        return postComment(pictureid);
                    }

                    public Single<AddCommentResponse> postComment(String pictureId) {
                        return templateService.addComment(templateId, content, pictureId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddCommentResponse>() {
                    @Override
                    public void call(AddCommentResponse addCommentResponse) {
                        handleAddComment(addCommentResponse);
                    }

                    public void handleAddComment(AddCommentResponse addCommentResponse) {
                        // 关掉 Loading 再显示评论
                        view.hideLoading();
                        // The locally uploaded image path is passed along with the new comment id;
                        // it is null when no image was uploaded.
                        view.showPostedComment(addCommentResponse.getId(),
                                uploadedImagePath);
                        // Cleared after use so a later text-only comment does not show an image
                        // from an earlier one.
                        uploadedImagePath = null;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Cleared on failure too, whether the upload or the post failed.
                        uploadedImagePath = null;
                        view.hideLoading();
                        view.showToast("发送失败");
                    }
                });
    }

    @Override
    public void onLikeComment(long commentId,
                              final TemplateView.CommentItem commentItem) {
        // The item has already switched itself to liked before this call (see
        // CommentItem.onLikeClick), so this request only confirms that change.
        templateService.likeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        handleLikeResult(jalvitiaResponse);
                    }

                    // On success the liked state set on the item is kept, so nothing more is
                    // needed here.
                    public void handleLikeResult(JalvitiaResponse jalvitiaResponse) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Rolls back the local like, lowering the count by one and clearing the
                        // button.
                        commentItem.unlike();
                    }
                });
    }

    @Override
    public void onLoadMoreComments() {
        // Continues from the cursor saved by the last handled page.
        loadComments(commentCursor);
    }


    private void loadComments(Long cursor) {
        templateService.getTemplateComment(templateId, cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TemplateCommentResponse>() {
                    @Override
                    public void call(TemplateCommentResponse templateComment) {
                        handleComments(templateComment);
                    }

                    public void handleComments(TemplateCommentResponse templateComment) {
                        // Read before commentCursor is overwritten below, so only the response
                        // handled while the cursor is still null counts as the first page.
                        boolean firstPage = commentCursor == null;
                        view.showComments(templateComment, firstPage);
                        commentCursor = templateComment.getLastId();
                        // Only regular comments are counted; the first page's hot comments are not
                        // part of this count or of ad placement.
                        loadedCommentCount += templateComment.getComments().size();

                        // Each new page may carry the count past more ad slots.
                        insertNextAd();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Handler whose body is empty; a value that is not a JalvitiaResponse fails the cast.
     */
    static class EmptyResponseAction implements Action1 {
        @Override
        public void call(Object o) {
            // Casts the raw Action1 argument before handing it to the typed handler.
            handleResponse((JalvitiaResponse) o);
        }

        public void handleResponse(JalvitiaResponse response) {}
    }

    /**
     * Raw error handler that reports the template as unbookmarked through the presenter's view;
     * its presenter field must be set before call runs, or the call fails.
     */
    static class UnbookmarkedOnErrorAction implements Action1 {
        TemplatePresenter presenter;

        @Override
        public void call(Object o) {
            handleError((Throwable) o);
        }

        public void handleError(Throwable throwable) {
            presenter.view.onUnbookmarked();
        }
    }
}
