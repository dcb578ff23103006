/*
 * Shows one category's templates in a three-column staggered grid with pull-to-refresh and paging.
 * onCreate builds the module that turns each TemplateCenterItem into a
 * TemplateCenterTemplateViewModel, injects the presenter and the money package manager through the
 * item subcomponent, and attaches this view. onViewCreated wires the grid and calls
 * presenter.start. The presenter pushes rows back through showTemplates: a refresh replaces the
 * list behind a banner ad row, and a later page is appended. Template taps open the paste or edit
 * screen through openPasteTemplate or openTemplateEdit, and grid scrolling is reported to the
 * money package manager.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.BannerAdManager;
import com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivityIntentBuilder;

import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class TemplateCenterItemFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TemplateCenterItemContract.View {
    /**
     * Category id that the presenter reads through getTemplateId; it is filled from the builder's
     * templatesId argument.
     */
    @Arg
    long templateId;

    @Inject
    TemplateCenterItemContract.Presenter presenter;

    @Inject
    MoneyPackageManager moneyPackageManager;

    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.templatesRecyclerView)
    RecyclerView templatesRecyclerView;

    private JalvitiaRecyclerViewAdapter adapter;
    /**
     * One per fragment, handed to the banner row added on each refresh.
     */
    private BannerAdManager bannerAdManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host activity, which is available by onCreate.
        bannerAdManager = new BannerAdManager(getActivity());
        // The item adapter runs once per loaded item and casts the host activity to IItemSize, so
        // the activity must implement that interface or the cast throws.
        TemplateCenterItemModule module = new TemplateCenterItemModule(new IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateCenterItem templateCenterItem, TemplateCenterItemContract.Presenter presenter) {
                return new TemplateCenterTemplateViewModel(
                        getActivity(),
                        TemplateType.parse(templateCenterItem.getType()),
                        templateCenterItem.getId(),
                        templateCenterItem.getUseTimes(),
                        templateCenterItem.getThumb(),
                        presenter,
                        templateCenterItem.getWidth(),
                        templateCenterItem.getHeight(),
                        (TemplateCenterTemplateViewModel.IItemSize) getActivity());

            }
        });
        // A new subcomponent is built for each fragment, carrying this fragment's item adapter in
        // its module.
        ComponentManager.getInstance().getApplicationComponent()
                .templateCenterItemComponent(module, new TemplateCenterDataSourceModule())
                .inject(this);
        // Attached only after injection has filled presenter.
        presenter.attachView(this);
        Logger.t("TemplateContentItemFragment").d("Presenter: %s", presenter.toString());
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers three row types: template cells, an ad cell and the banner row. Reaching the
        // end of the list asks the presenter for the next page.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.id.vm_template_center_template, R.layout.item_template_center_template, 132)
                .addType(R.id.vm_discover_ad, R.layout.item_template_ad, 132)
                .addType(R.id.vm_template_center_banner, R.layout.item_banner_ad, 132)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadMore();
                    }
                })
                .build();
        inflater.inflate(R.layout.fragment_template_center_item, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Three columns stacked vertically.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        templatesRecyclerView.setLayoutManager(layoutManager);
        templatesRecyclerView.setAdapter(adapter);
        templatesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The value -1 marks the padding as not yet read; it is loaded once, on the first
            // offset request.
            private int verticalPadding = -1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (verticalPadding < 0) {
                    verticalPadding = getResources().getDimensionPixelOffset(R.dimen.template_center_item_vertical_padding);
                }
                // top padding only for the first row of the three columns
                if (parent.getChildAdapterPosition(view) < 3) {
                    // The check counts adapter positions, so after a refresh the banner at
                    // position 0 is one of the three items that get the top padding.
                    outRect.top = verticalPadding;
                }
            }
        });
        templatesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as the package being opened; only the idle
                // state schedules the countdown.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        moneyPackageManager.notifyPackageOpened();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        moneyPackageManager.scheduleCountdown();
                        break;

                }
            }
        });
        // Started once the grid and its adapter exist, since showTemplates writes into the
        // adapter.
        presenter.start();
    }

    @Override
    public void showTemplates(List<IJalvitiaListItem> templates, boolean isRefresh) {
        // A null or empty page means the end, so the adapter shows its no-more footer instead of
        // enabling load-more.
        if (templates != null && templates.size() != 0) {
            if (isRefresh) {
                // On refresh the banner is inserted at index 0 of the list passed in, before the
                // adapter takes it, so the banner always comes first.
                templates.add(0, new TemplateCenterBannerAdViewModel(bannerAdManager));
                this.adapter.replaceItems(templates);
            } else {
                // Later pages are appended with no banner.
                this.adapter.addItems(templates);
            }
            this.adapter.enableLoadMore();
        } else {
            this.adapter.showNoMore();
        }
        // Notified in every branch, including no-more, so footer changes appear.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public long getTemplateId() {
        return templateId;
    }

    @Override
    public void openPasteTemplate(long templateId) {
        Intent intent = new PasteTemplateActivityIntentBuilder(templateId).createIntent(getActivity());
        // Request code 1. Because the activity starts it, the result goes to the host activity,
        // not to this fragment.
        getActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void openTemplateEdit(long templateId) {
        Intent intent = new TemplateEditPageActivityIntentBuilder(templateId).createIntent(getActivity());
        // Started without expecting a result, unlike the paste screen.
        getActivity().startActivity(intent);
    }

    @Override
    public void showLoadMoreError(boolean isShow) {
        // Switches the adapter to its load-error footer; the isShow value does not change the
        // outcome.
        adapter.showLoadError();
    }

    @Override
    public void onRefresh() {
        // Fired by the pull gesture. The spinner keeps showing until the presenter calls
        // stopRefreshing.
        presenter.refresh();
    }

    @Override
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with attachView in onCreate; ButterKnife then clears both bound views.
        presenter.detachView();
        ButterKnife.unbind(this);
    }
}
