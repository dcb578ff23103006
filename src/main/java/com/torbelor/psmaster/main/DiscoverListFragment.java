/*
 * Shows one discover template list, either recommended or new, as a two-column staggered grid
 * driven by an injected presenter through the DiscoverTemplateContract.View callbacks. onCreate
 * resolves templateType, injects its dependencies through a Dagger subcomponent, then tells the
 * presenter what to load and attaches itself. onCreateContentView builds the adapter and reads the
 * spacing. onViewCreated wires the grid and starts the presenter only after the first layout, once
 * the column width is known. The presenter's callbacks wrap each template in a TemplateItem inside
 * an AdViewModel sized to that width, and item clicks go back to the presenter.
 * showTemplatesAndSelection stores the list and opens the template screen.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.DiscoverTemplateModule;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.template.TemplateActivityStarter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 显示发现列表的界面。
 * 点击列表项后保存列表数据，并进入模板页面。
 */
@FragmentWithArgs
public class DiscoverListFragment extends BaseFragment implements DiscoverTemplateContract.View {
    /**
     * 发现列表的模板类型（推荐或最新）
     */
    @Arg
    public DiscoverTemplateContract.DiscoverTemplateType templateType;
    /**
     * Kept for the fragment's lifetime and released in onDestroy.
     */
    private DiscoverListComponent component;
    @Inject
    DiscoverTemplateContract.Presenter presenter;
    @Inject
    ApiService apiService;
    @Inject
    MoneyPackageManager moneyPackageManager;
    private JalvitiaRecyclerViewAdapter adapter;
    /**
     * Column content width in pixels, computed in onGlobalLayout. It is 0 before then, which is
     * why loading waits for it.
     */
    private int itemWidth;
    /**
     * Half of the item gap, read in onCreateContentView and used in the width formula.
     */
    private int itemSpace;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.noData)
    LinearLayout noData;

    /**
     * The reload button in the no-data panel asks the presenter for a fresh load.
     */
    @OnClick(R.id.btnReload)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReload:
                presenter.refresh();
                break;
        }
    }

    /**
     * End-of-list footer. Its view type is its own layout id, which matches the adapter
     * registration and the decoration check below.
     */
    public class NoMoreVm extends BaseJalvitiaListItem implements IJalvitiaListItem {

        @Override
        public int getViewType() {
            return R.layout.item_no_more;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            super.bind(holder);

            View view = holder.getBinding().getRoot();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // Under the staggered grid the footer is given full span, so it covers both columns
            // instead of one.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 两列瀑布流的模板列表。
     * <p/>
     * 在首次布局完成后，根据列表宽度和间隔计算每个 cell 的宽度，然后开始加载数据。
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns. The width formula, the first-row check and the scroll array size all depend
        // on this value.
        final int spanCount = 2;
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list width is only known after layout, so the first load is deferred to the first
        // global layout.
        recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the width is computed and start is
                        // called only once, not on every later layout pass.
                        recyclerView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);

                        int width = recyclerView.getWidth();
                        // 获得实际内容宽度
                        itemWidth = (width - itemSpace * 2) / spanCount - itemSpace * 2;

                        // Starting here guarantees that items created by the presenter's callbacks
                        // get a nonzero itemWidth.
                        presenter.start();
                    }
                });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // Positions 0 and 1 form the first row and get an extra top gap.
                if (position < spanCount) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.item_template_recommend_top);
                }

                // The footer's 20dp top replaces any first-row top set just above, and it adds
                // 58dp at the bottom.
                switch (adapter.getItemViewType(position)) {
                    case R.layout.item_no_more:
                        outRect.top = SizeUtil.dpToPx(20f, getContext());
                        outRect.bottom = SizeUtil.dpToPx(58f, getContext());
                        break;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reused on each scroll, so the layout manager fills it instead of allocating a new
            // array.
            private final int[] lastVisiblePositions = new int[spanCount];

            /**
             * 获得每一列最后可见的元素，如果有任何一列的元素是列表的最后一个，
             * 则加载下一页的数据。
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(this.lastVisiblePositions);

                // Each column whose last visible item is the final adapter item triggers loadMore.
                // One scroll callback can therefore call it twice, and it is called again on every
                // scroll while the end stays visible.
                for (int lastVisiblePosition : lastVisiblePositions) {
                    if (lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1) {
                        presenter.loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Idle schedules the manager's countdown, while dragging or settling calls
                // notifyPackageOpened.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        moneyPackageManager.scheduleCountdown();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        moneyPackageManager.notifyPackageOpened();
                        break;
                }
            }
        });

        // Pull-to-refresh uses the same presenter path as the reload button.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    /**
     * 加载布局并创建列表 adapter
     */
    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_discover_list, container, true);

        // Read here so that the value is ready before onViewCreated computes itemWidth.
        itemSpace = getResources().getDimensionPixelOffset(R.dimen.item_template_recommend_space_half);
        // The registered ids are the ones the items report from getViewType: vm_discover_template
        // and vm_discover_ad for AdViewModel, and item_no_more for NoMoreVm. onViewCreated depends
        // on this adapter already existing.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.id.vm_discover_template, R.layout.item_discover_template, 132)
                .addType(R.id.vm_discover_ad, R.layout.item_discover_ad, 132)
                .addType(R.layout.item_no_more, 132)
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, the type comes from the key written in onSaveInstanceState. On first
        // creation, FragmentArgs fills it from the arguments set by DiscoverListFragmentBuilder.
        if (savedInstanceState != null) {
            templateType = (DiscoverTemplateContract.DiscoverTemplateType) savedInstanceState.getSerializable("discoverTemplateType");
        } else {
            FragmentArgs.inject(this);
        }

        // Each fragment instance gets its own subcomponent with a new DiscoverTemplateModule, so
        // the two tabs do not share a presenter through this component.
        this.component = ComponentManager.getInstance().getApplicationComponent()
                .discoverListComponent(new DiscoverTemplateModule());
        this.component.inject(this);
        // The presenter is given the type before the view is attached, and both happen before any
        // view exists.
        this.presenter.loadTemplates(templateType);
        this.presenter.attachView(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate reads back.
        outState.putSerializable("discoverTemplateType", templateType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the superclass teardown, and the component reference
        // is dropped.
        presenter.destroy();
        component = null;
        super.onDestroy();
    }

    @Override
    public void showTemplates(List<DiscoverTemplate> templates) {
        // Replaces the whole list and hides the no-data panel, even when templates is empty.
        List<IJalvitiaListItem> items = new ArrayList<>();

        for (DiscoverTemplate template : templates) {
            // Items capture itemWidth at creation, so their size does not change after later
            // layouts.
            items.add(new AdViewModel(new TemplateItem(template), itemWidth));
        }

        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
        noData.setVisibility(View.GONE);
    }

    @Override
    public void showTemplatesAndSelection(ArrayList<DiscoverTemplate> templates,
                                          DiscoverTemplate template) {
        // The entire list is stored as JSON under key "data" in the "discover_template"
        // preferences, and apply writes it asynchronously. The selected template is then passed to
        // TemplateActivityStarter.
        String encoded = ApiService.createGson().toJson(templates);
        getContext().getSharedPreferences("discover_template", Context.MODE_PRIVATE)
                .edit()
                .putString("data", encoded)
                .apply();

        TemplateActivityStarter.start(getActivity(), template);
    }

    @Override
    public void clearList() {
        // Only turns the refresh spinner on. The adapter keeps its items until showTemplates
        // replaces them.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showEmptyState() {
        // Only turns the refresh spinner off. It does not show the no-data panel.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void appendTemplates(List<DiscoverTemplate> templates) {
        List<IJalvitiaListItem> items = new ArrayList<>();

        for (DiscoverTemplate template : templates) {
            items.add(new AdViewModel(new TemplateItem(template), itemWidth));
        }

        // An empty page is taken as the end of the list and adds a NoMoreVm footer instead of
        // items.
        if (items.isEmpty()) {
            adapter.addItem(new NoMoreVm());
        } else {
            adapter.appendItems(items);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        // The no-data panel appears only when the adapter holds no items, and this method never
        // hides it.
        if (adapter.getItemCount() == 0) {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNativeAd(DiscoverTemplateContract.IDiscoverItem item, int position) {
        // Inserting at position moves that item and every later one down by one. The ad uses the
        // ad view type and the same column width.
        adapter.addItem(position, new AdViewModel(item, itemWidth, R.id.vm_discover_ad));
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapts a DiscoverTemplate to IDiscoverItem. getItemId returns the cover width and
     * getViewType the cover height, and AdViewModel divides them to get the cell height.
     */
    private class TemplateItem implements DiscoverTemplateContract.IDiscoverItem {
        private final DiscoverTemplate template;

        private TemplateItem(DiscoverTemplate template) {
            this.template = template;
        }

        @Override
        public int getItemId() {
            return template.getCover().getWidth();
        }

        @Override
        public int getViewType() {
            return template.getCover().getHeight();
        }

        @Override
        public Uri getUriForView(View view) {
            // The view argument is ignored. The result is always the cover's effect picture.
            return Uri.parse(template.getCover().getEffectPic());
        }

        @Override
        public Uri getImageUri() {
            return Uri.parse(template.getAuthorAvatar());
        }

        @Override
        public SpannableStringBuilder buildDescription(boolean urgent) {
            // The urgent flag is ignored. The text is the used_times string filled with the
            // formatted use count.
            String description =
                    getString(R.string.used_times, TextUtil.formatCount(template.getUseTimes()));

            return new SpannableStringBuilder(description);
        }

        @Override
        public String getTitle() {
            // Templates always give an empty title.
            return "";
        }

        @Override
        public void onItemClicked(View view) {
            // Clicks go to the presenter with the wrapped template.
            presenter.onTemplateClick(template);
        }
    }

    /**
     * 发现列表中模板和广告的 ViewModel
     */
    public static class AdViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
        /**
         * Root view of the holder this item was last bound to. It is null until bind runs and is
         * passed to the item in getImageUri.
         */
        private View adView;
        private final DiscoverTemplateContract.IDiscoverItem item;
        private final int width;
        private final int height;
        private final int layoutId;

        /**
         * The height keeps the item's ratio at the given width and is truncated to an int. For
         * example, with width 516, getItemId 600 and getViewType 900: 900 * 516 / 600 = 774.
         */
        public AdViewModel(DiscoverTemplateContract.IDiscoverItem item, int itemWidth, int id) {
            this.item = item;
            width = itemWidth;
            int itemId = item.getItemId();
            height = (int) ((float) item.getViewType() * width / itemId);
            layoutId = id;
        }

        /**
         * Without an explicit id, the item uses the template view type.
         */
        public AdViewModel(DiscoverTemplateContract.IDiscoverItem item, int itemWidth) {
            this(item, itemWidth, R.id.vm_discover_template);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * For a TemplateItem this is the cover effect picture.
         */
        public Uri getImageUri() {
            return item.getUriForView(adView);
        }

        /**
         * Always requests the urgent form of the description.
         */
        public SpannableStringBuilder getDescription() {
            return item.buildDescription(true);
        }

        /**
         * For a TemplateItem this is the author avatar.
         */
        public Uri getDetailUri() {
            return item.getImageUri();
        }

        /**
         * The adapter uses this id to choose the registered layout.
         */
        @Override
        public int getViewType() {
            return layoutId;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            // adView is set before the base bind, so getImageUri already sees this holder's root
            // if it is called during that bind.
            adView = holder.getBinding().getRoot();

            super.bind(holder);
        }

        /**
         * Forwards to the wrapped item. For a TemplateItem this ends in presenter.onTemplateClick.
         */
        public void onItemClick(View view) {
            item.onItemClicked(view);
        }
    }
}
