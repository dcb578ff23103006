/*
 * Loads one tab's templates page by page. Each request uses the tab id from the view and a cursor,
 * where null means the first page. Each template becomes a list item through the injected adapter,
 * and the result either replaces or extends the shown list. A generation counter drops the result
 * of any request a newer one has replaced. Clicking a template reports its use and then opens the
 * paste or edit screen, depending on its type.
 */
package com.torbelor.model.template;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.template.network.TemplateListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 按页读取一个标签下的模板，点击模板时按类型打开对应的制作页面并增加使用次数
 */
public class TemplateCenterItemPresenter extends BasePresenter<TemplateCenterItemContract.View>
        implements TemplateCenterItemContract.Presenter {
    private final ITemplateCenterDataSource dataSource;
    private final IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> itemAdapter;
    private final DiscoverTemplateContract.ILoadNativeAd loadNativeAd;

    /**
     * 下一页的游标，null 表示没有下一页
     */
    private Long lastId;
    /**
     * True from the moment a request starts until its own result or error arrives; loadMore()
     * returns while it is set, but refresh() does not check it.
     */
    private boolean loading = false;
    /**
     * 每次发起读取时递增，只处理最近一次读取的结果
     */
    private int loadGeneration = 0;

    @Inject
    public TemplateCenterItemPresenter(ITemplateCenterDataSource dataSource,
                                       IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> itemAdapter,
                                       DiscoverTemplateContract.ILoadNativeAd loadNativeAd) {
        this.dataSource = dataSource;
        this.itemAdapter = itemAdapter;
        this.loadNativeAd = loadNativeAd;
    }

    @Override
    public void start() {
        // The first page is loaded as a refresh, so it replaces whatever list the view shows.
        refresh();
    }

    @Override
    public void refresh() {
        loadTemplates(null, true);
    }

    @Override
    public void loadMore() {
        // This stops a second page request while one is still running; scroll events arriving
        // during a load do nothing.
        if (loading) {
            return;
        }

        // With no cursor there is no next page, so an empty list is appended instead of sending a
        // request.
        if (lastId == null) {
            view.showTemplates(new ArrayList<IJalvitiaListItem>(), false);
            return;
        }

        loadTemplates(lastId, false);
    }

    private void loadTemplates(Long cursor, final boolean isRefresh) {
        // Each request takes a new generation number. For example, a load-more gets 3 and then a
        // refresh gets 4; when result 3 arrives, 3 != 4, so it is dropped and only the refresh
        // updates the view.
        final int generation = ++loadGeneration;
        loading = true;
        addSubscription(dataSource.getTemplatesByTab(view.getTemplateId(), cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TemplateListResponse>() {
                    @Override
                    public void call(TemplateListResponse response) {
                        // A superseded request exits without clearing loading; the newer request
                        // clears it when it finishes.
                        if (generation != loadGeneration) {
                            return;
                        }
                        loading = false;
                        // The cursor is replaced by whatever the response carries, so a null
                        // lastId here ends paging for later loadMore() calls.
                        lastId = response.getLastId();

                        List<IJalvitiaListItem> items = new ArrayList<>();
                        // A null template list still yields an empty list, so the view is updated
                        // and refreshing stops.
                        if (response.getTemplates() != null) {
                            for (TemplateCenterItem template : response.getTemplates()) {
                                items.add(itemAdapter.createItem(template, TemplateCenterItemPresenter.this));
                            }
                        }

                        view.showTemplates(items, isRefresh);
                        view.stopRefreshing();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        loading = false;
                        Logger.t("TemplateCenterItemPresenter").e(throwable, "");
                        view.stopRefreshing();
                        // Only the load-more path calls showLoadMoreError; both paths stop
                        // refreshing and show the error.
                        if (!isRefresh) {
                            view.showLoadMoreError(false);
                        }
                        view.showError(throwable);
                    }
                }));
    }

    @Override
    public void onTemplateClick(TemplateType type, long templateId) {
        // For both known types the use report is sent before the screen opens. Any other type does
        // nothing, not even a report.
        switch (type) {
            case PICTURE:
                sendClick(dataSource.sendImageTemplateClick(templateId));
                view.openTemplateEdit(templateId);
                break;

            case PASTE:
                sendClick(dataSource.sendPasteTemplateClick(templateId));
                view.openPasteTemplate(templateId);
                break;

            default:
                // Do nothing
        }
    }

    /**
     * 上报使用次数，结果不影响界面
     */
    private void sendClick(rx.Observable<Void> click) {
        // Runs on the io scheduler with no observeOn, because neither callback touches the view.
        addSubscription(click
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("TemplateCenterItemPresenter").e(throwable, "");
                    }
                }));
    }

    @Override
    public void detachView() {
        // Detaching hands off to BasePresenter.destroy().
        destroy();
    }
}
