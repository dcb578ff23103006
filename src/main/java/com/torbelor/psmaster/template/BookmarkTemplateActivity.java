/*
 * Lists the user's bookmarked templates page by page. onViewsReady creates the template service,
 * wires the view's callbacks and loads the first page with a null cursor; each later page uses the
 * last id from the previous response. Opening a template saves the whole loaded list as JSON, then
 * starts the template screen for a result. Unbookmarked ids returned from that screen are removed
 * from the list, and the view is redrawn.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookmarkTemplateActivity extends BaseNoFragmentActivity {

    @Inject
    ApiService apiService;

    @Bind(R.id.recycler_view)
    BookmarkTemplateView mView;

    @Bind(R.id.no_content)
    View mNoContentView;

    private ITemplateService templateService;

    /**
     * Mirrors, in order, every template appended to the view; this list is what gets serialized on
     * click and what gets pruned after unbookmarking.
     */
    private List<DiscoverTemplate> templates = new ArrayList<>();

    /**
     * Last id returned by a page; it stays null until a non-empty page arrives, so a load-more
     * before then requests with a null cursor again.
     */
    private Long cursor;

    @OnClick(R.id.btnBack)
    void back() {
        finish();
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_bookmark_template, container);
    }


    @Override
    public void onViewsReady() {
        templateService = apiService.createService(ITemplateService.class);

        mView.setCallback(new BookmarkTemplateView.Callback() {
            @Override
            public void onTemplateClick(DiscoverTemplate template) {
                // The list is serialized at click time, so the saved data covers every page loaded
                // so far, including items appended after the first page.
                String data = ApiService.createGson().toJson(templates);
                // 将当前数据存入sp
                getSharedPreferences("discover_template", Context.MODE_PRIVATE)
                        .edit()
                        .putString("data", data)
                        .apply();
                Intent intent = TemplateActivityStarter.getIntent(
                        BookmarkTemplateActivity.this, template);
                // Request code 0 is the only code that onActivityResult acts on.
                startActivityForResult(intent, 0);
            }

            @Override
            public void onLoadMore() {
                loadBookmarkTemplates(cursor);
            }
        });

        // A null cursor requests the first page.
        loadBookmarkTemplates((Long) null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // This runs only for RESULT_OK with request code 0, and the extra is read as a
                    // list of unbookmarked template ids.
                    ArrayList<Long> ids = (ArrayList<Long>) data.getSerializableExtra("unBookmarkIds");
                    removeUnbookmarked(ids);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void handleArguments(Bundle arguments) {

    }

    @Override
    protected void preCreate() {
        ComponentManager.getInstance()
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    protected void releaseResources() {

    }

    private void loadBookmarkTemplates(Long cursor) {
        templateService.getBookmarkTemplate(cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The empty state appears only when nothing has been loaded before and this
                    // page is empty. An empty later page goes to the else branch instead, where
                    // appendTemplates marks the end of the list.
                    if (templates.isEmpty() && response.getTemplates().isEmpty()) {
                        mView.setVisibility(View.GONE);
                        mNoContentView.setVisibility(View.VISIBLE);
                    } else {
                        templates.addAll(response.getTemplates());
                        mView.appendTemplates(response.getTemplates());

                        // The cursor is updated even when this later page is empty.
                        this.cursor = response.getLastId();
                    }
                }, Throwable::printStackTrace);
    }

    private void removeUnbookmarked(ArrayList<Long> unBookmarkIds) {
        // For each id, at most the first template whose recommend id equals it is removed. For
        // example, ids [7] against recommend ids [3, 7, 7] leave [3, 7].
        for (Long id : unBookmarkIds) {
            Iterator<DiscoverTemplate> iterator = templates.iterator();
            while (iterator.hasNext()) {
                DiscoverTemplate next = iterator.next();
                if (id.equals(next.getRecommendId())) {
                    iterator.remove();
                    break;
                }
            }
        }

        // setData rebuilds every view item from the pruned list; the cursor is unchanged, so later
        // pages still continue after the last loaded id.
        mView.setData(templates);
    }
}
