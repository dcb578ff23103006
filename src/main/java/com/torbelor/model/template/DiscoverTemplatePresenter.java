/*
 * Drives a paged list of discover templates for a view and places native ads between them. start
 * and refresh clear the view and fetch the first page with a null cursor. loadMore fetches the
 * next page from the last id of the page before. Both paths go through updatePaging, which moves
 * the cursor, counts the rows shown and offers the next ad. loadTemplates must be called before
 * any of these, because requestTemplates and the ad loader both read the chosen type. Requests run
 * on the io scheduler, results arrive on the main thread, and every subscription is passed to
 * addSubscription.
 */
package com.torbelor.model.template;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.DiscoverTemplateResponse;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscoverTemplatePresenter extends BasePresenter<DiscoverTemplateContract.View> implements DiscoverTemplateContract.Presenter {

    /**
     * refreshSubscription holds the load-more request; loadFirstPage cancels it so that a late
     * page is not appended after the list has restarted.
     */
    private Subscription loadSubscription, refreshSubscription;

    /**
     * hasMore becomes true after any non-empty page and false after an empty one; isLoadingMore
     * blocks a second loadMore until the current one succeeds or fails.
     */
    private boolean hasMore = false, isLoadingMore = false;

    /**
     * Last id of the latest page, sent as the cursor by loadMore; the first page always requests
     * with null.
     */
    private Long nextCursor = null;

    /**
     * Every template received since the last first-page load, in arrival order; onTemplateClick
     * hands this whole list to the view.
     */
    private ArrayList<DiscoverTemplate> templates = new ArrayList<>();

    /**
     * Ad items from the native ad loader, read by position adIndex.
     */
    private List<DiscoverTemplateContract.IDiscoverItem> items = new ArrayList<>();

    /**
     * displayedCount counts the rows shown so far, templates and ads together; adIndex is the next
     * entry of adPositions and items to place.
     */
    private int displayedCount = 0, adIndex = 0;

    /**
     * Row positions for ads, used in order because showNextNativeAd only checks the entry at
     * adIndex; the array length is also the number of ads requested.
     */
    private static final int[] adPositions = new int[] {
    };

    private Subscription nativeAdSubscription;

    private final ITemplateService templateService;

    private final AppInfo appInfo;

    private final DiscoverTemplateContract.ILoadNativeAd nativeAdLoader;

    private DiscoverTemplateContract.DiscoverTemplateType templateType;

    public DiscoverTemplatePresenter(ITemplateService templateService,
                                     AppInfo appInfo,
                                     DiscoverTemplateContract.ILoadNativeAd nativeAdLoader) {
        this.templateService = templateService;

        this.appInfo = appInfo;

        this.nativeAdLoader = nativeAdLoader;
    }

    @Override
    public void loadTemplates(DiscoverTemplateContract.DiscoverTemplateType type) {
        this.templateType = type;
    }

    @Override
    public void onTemplateClick(DiscoverTemplate template) {
        view.showTemplatesAndSelection(templates, template);
    }

    @Override
    public void refresh() {
        view.clearList();

        loadFirstPage();
    }

    @Override
    public void loadMore() {
        if (!hasMore || isLoadingMore) {
            return;
        }

        isLoadingMore = true;

        refreshSubscription =
            requestTemplates(nextCursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<DiscoverTemplateResponse>() {
                @Override
                public void call(DiscoverTemplateResponse discoverTemplateResponse) {
                    onLoadMoreSuccess(discoverTemplateResponse);
                }

                public void onLoadMoreSuccess(DiscoverTemplateResponse discoverTemplateResponse) {
                    view.showEmptyState();

                    // Throwing inside the success action makes RxJava route the error to the error
                    // action below, which logs it, shows it and clears isLoadingMore.
                    if (!discoverTemplateResponse.isSuccess()) {
                        throw new JalvitiaServerError(discoverTemplateResponse.getMessage());
                    }

                    // Appended rather than replaced, so templates keeps all pages for
                    // onTemplateClick.
                    templates.addAll(discoverTemplateResponse.getTemplates());

                    view.appendTemplates(discoverTemplateResponse.getTemplates());

                    updatePaging(discoverTemplateResponse);

                    // Cleared only after updatePaging, so the next loadMore already sees the new
                    // cursor.
                    isLoadingMore = false;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onLoadMoreError(throwable);
                }

                public void onLoadMoreError(Throwable e) {
                    Logger.e(e, "");

                    view.showError(e);

                    view.showEmptyState();

                    isLoadingMore = false;
                }
            });

        addSubscription(refreshSubscription);
    }

    @Override
    public void start() {
        view.clearList();

        loadFirstPage();
    }

    private void loadFirstPage() {
        // While a first-page request is still running this call does nothing, so repeated start or
        // refresh calls do not stack requests.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            // previous load in progress.
            return;
        }

        // A load-more still in flight would append a stale page to the restarted list, so it is
        // cancelled; the flag must be reset as well, or loadMore would stay blocked.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();

            isLoadingMore = false;
        }

        Logger
            .t("DiscoverTemplatePresenter")
            .d((Object) "");

        // Ad placement restarts from the top together with the list.
        displayedCount = 0;

        adIndex = 0;

        // With no ad positions there is nothing to load: a buffer of 0 ads can't be made
        if (adPositions.length > 0) {
            loadNativeAds();
        }

        loadSubscription =
            requestTemplates(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<DiscoverTemplateResponse>() {
                @Override
                public void call(DiscoverTemplateResponse discoverTemplateResponse) {
                    onFirstPageSuccess(discoverTemplateResponse);
                }

                public void onFirstPageSuccess(DiscoverTemplateResponse discoverTemplateResponse) {
                    view.showEmptyState();

                    if (!discoverTemplateResponse.isSuccess()) {
                        throw new JalvitiaServerError(discoverTemplateResponse.getMessage());
                    }

                    // Replaces the accumulated list, because the view was cleared and now shows
                    // only this page.
                    templates.clear();
                    templates.addAll(discoverTemplateResponse.getTemplates());

                    view.showTemplates(discoverTemplateResponse.getTemplates());

                    updatePaging(discoverTemplateResponse);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onFirstPageError(throwable);
                }

                public void onFirstPageError(Throwable e) {
                    Logger.e(e, "");

                    view.showError(e);

                    view.showEmptyState();

                    view.stopRefresh();
                }
            });

        addSubscription(loadSubscription);
    }

    private void loadNativeAds() {
        // Only one ad request is kept; a newer one replaces an unfinished one.
        if (nativeAdSubscription != null && !nativeAdSubscription.isUnsubscribed()) {
            nativeAdSubscription.unsubscribe();
        }

        // RECOMMEND lists ask for recommend ads and every other type asks for discover ads, one ad
        // per entry of adPositions.
        nativeAdSubscription = nativeAdLoader
            .loadNativeAd(adPositions.length,
                templateType == DiscoverTemplateContract.DiscoverTemplateType.RECOMMEND ?
                    DiscoverTemplateContract.NativeAdEnum.RECOMMEND : DiscoverTemplateContract.NativeAdEnum.DISCOVER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<DiscoverTemplateContract.IDiscoverItem>>() {
                @Override
                public void call(List<DiscoverTemplateContract.IDiscoverItem> iDiscoverItems) {
                    onNativeAdsLoaded(iDiscoverItems);
                }

                // Ads may arrive before or after the first page. Calling showNextNativeAd here
                // places the first ad if enough rows are already shown; otherwise updatePaging
                // places it later.
                public void onNativeAdsLoaded(List<DiscoverTemplateContract.IDiscoverItem> iDiscoverItems) {
                    items.clear();

                    items.addAll(iDiscoverItems);

                    showNextNativeAd();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onNativeAdsError(throwable);
                }

                public void onNativeAdsError(Throwable throwable) {
                    Logger.e("读取原生广告", throwable);
                }
            });

        addSubscription(nativeAdSubscription);
    }

    private void updatePaging(DiscoverTemplateResponse response) {
        // A null or empty page ends paging and leaves the cursor and the count unchanged.
        final List<DiscoverTemplate> newTemplates = response.getTemplates();

        if (newTemplates != null && newTemplates.size() > 0) {
            hasMore = true;

            nextCursor = response.getLastId();

            // For example, two pages of 10 templates give displayedCount 20 before any ad is
            // counted.
            displayedCount += newTemplates.size();

            showNextNativeAd();
        }
        else {
            hasMore = false;
        }
    }

    private void showNextNativeAd() {
        // Places at most one ad per call. It needs a position left, more rows shown than that
        // position, and the ad for this index already loaded. For example, with displayedCount 20,
        // a position of 8 and the ad loaded, the ad is shown at row 8, displayedCount becomes 21
        // because the ad takes a row, and adIndex moves on.
        if (adIndex < adPositions.length &&
            displayedCount > adPositions[adIndex] &&
            items.size() > adIndex) {
            Logger
                .d((Object) (adIndex + ""));

            view.showNativeAd(items.get(adIndex), adPositions[adIndex]);

            displayedCount++;

            adIndex++;
        }
    }

    private Observable<DiscoverTemplateResponse> requestTemplates(Long cursor) {
        // Fails at once when loadTemplates has not been called; the exception is thrown on the
        // calling thread, before any subscription exists.
        if (templateType == null) {
            throw new IllegalStateException("Set DiscoverTemplateType first.");
        }

        // NEW requests also pass appInfo.getAndroidId(), while RECOMMEND requests pass only the
        // cursor.
        switch (templateType) {
            case NEW:
                return templateService.getDiscoverNewTemplates(cursor, appInfo.getAndroidId());
            case RECOMMEND:
                return templateService.getRecommendTemplates(cursor);
            default:
                throw new IllegalStateException("Unknown type");
        }
    }
}
