/*
 * Data-binding RecyclerView adapter that maps each item's view type to a layout and a binding
 * variable, and can append a load-more footer row. The Builder collects type registrations and the
 * load-more listener. Ordinary rows are inflated from the registered layout; in onBindViewHolder
 * the item receives its holder and is then set as the binding variable. The footer's look follows
 * loadingStatus, and binding it while READY switches to LOADING_MORE and asks the listener for the
 * next page. Items added through addItem with an index, appendItems or replaceItems report
 * selection back, and the adapter then deselects the previous one.
 */
package com.torbelor.buguabase.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.buguabase.R;

import java.util.ArrayList;
import java.util.List;

public class JalvitiaRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IJalvitiaListItem.ISelectedCallback {

    /**
     * Pairs a layout resource with the id of the binding variable that receives the item.
     */
    private static class ResourceBundle {
        private final int layoutId;
        private final int variableId;

        ResourceBundle(int layoutId, int variableId) {
            this.layoutId = layoutId;
            this.variableId = variableId;
        }
    }

    /**
     * INITIAL collapses the footer, READY triggers a load on the next footer bind, LOADING_MORE
     * shows the spinner, LOAD_ERROR shows a tappable error, and NO_MORE shows the end message.
     */
    private enum LoadingStatus {
        INITIAL, READY, LOADING_MORE, LOAD_ERROR, NO_MORE
    }

    public interface ILoadMore {
        void onLoadMore();
    }

    /**
     * The last item reported as selected, kept so it can be deselected when another item is
     * chosen.
     */
    private IJalvitiaListItem selectedItem;

    public static class Builder {
        private SparseArray<ResourceBundle> resourceBundles;
        private ILoadMore loadMoreListener;

        /**
         * Never assigned, so build passes null and the adapter starts with no items.
         */
        private final List<? extends IJalvitiaListItem> items = null;
        private final LayoutInflater layoutInflater;

        public Builder(LayoutInflater layoutInflater) {
            this.layoutInflater = layoutInflater;
        }

        /**
         * Registers a layout and a binding variable under an explicit view type;
         * SparseArray.append also accepts keys out of order, and a later call for the same type
         * replaces the earlier one.
         */
        public Builder addType(int type, int layoutResource, int variableId) {
            if (resourceBundles == null) {
                resourceBundles = new SparseArray<>();
            }

            resourceBundles.append(type, new ResourceBundle(layoutResource, variableId));

            return this;
        }

        /**
         * Uses the layout resource id itself as the view type, so items must return that id from
         * getViewType.
         */
        public Builder addType(int layoutResource, int variableId) {
            if (resourceBundles == null) {
                resourceBundles = new SparseArray<>();
            }

            resourceBundles.append(layoutResource, new ResourceBundle(layoutResource, variableId));

            return this;
        }

        public Builder setLoadMoreListener(ILoadMore loadMoreListener) {
            this.loadMoreListener = loadMoreListener;

            return this;
        }

        /**
         * Load-more support is turned on exactly when a listener was given.
         */
        public JalvitiaRecyclerViewAdapter build() {
            if (resourceBundles == null) {
                throw new IllegalStateException("Must call addType() at least once.");
            }

            return new JalvitiaRecyclerViewAdapter(
                    items, layoutInflater, resourceBundles, loadMoreListener != null, loadMoreListener);
        }
    }

    private LoadingStatus loadingStatus = LoadingStatus.INITIAL;

    /**
     * Layout inflated into the footer's no-more slot; setNoMoreLayoutRes must be called before
     * footer holders are created for the change to show.
     */
    private int noMoreLayoutRes = R.layout.jalvitia_base_view_no_more;

    private final List<IJalvitiaListItem> items = new ArrayList<>();
    @NonNull
    private final SparseArray<ResourceBundle> resourceBundles;
    private boolean hasLoadMore;
    private ILoadMore loadMoreListener;

    private final LayoutInflater layoutInflater;

    public JalvitiaRecyclerViewAdapter(@Nullable List<? extends IJalvitiaListItem> items,
                                    LayoutInflater layoutInflater,
                                    @NonNull SparseArray<ResourceBundle> resourceBundles,
                                    boolean hasLoadMore,
                                    ILoadMore loadMoreListener) {
        this.layoutInflater = layoutInflater;
        this.resourceBundles = resourceBundles;

        // Constructor items are type-checked but are not given the selection callback.
        if (items != null) {
            for (IJalvitiaListItem item : items) {
                checkViewType(item);
                this.items.add(item);
            }
        }

        this.hasLoadMore = hasLoadMore;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * None of the list mutators here notify the RecyclerView; callers must call a notify method
     * afterwards.
     */
    public void addItem(IJalvitiaListItem item) {
        items.add(item);
    }

    public void addItems(List<IJalvitiaListItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it affect the adapter directly.
     */
    public List<IJalvitiaListItem> getItems() {
        return items;
    }

    @Override
    public void onItemSelected(IJalvitiaListItem item) {
        // Radio behaviour: the previous item is deselected; with BaseJalvitiaListItem deselection
        // does not call back, so this does not recurse.
        if (selectedItem != null && selectedItem != item) {
            selectedItem.setSelected(false);
        }

        selectedItem = item;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
    }

    /**
     * With BaseJalvitiaListItem, registering the callback makes an already selected item report
     * itself at once, which deselects the previous selection.
     */
    public void addItem(int index, IJalvitiaListItem item) {
        items.add(index, item);
        item.setSelectedCallback(this);
    }

    public void appendItems(List<? extends IJalvitiaListItem> items) {
        this.items.addAll(items);

        for (IJalvitiaListItem item : items) {
            item.setSelectedCallback(this);
        }
    }

    public boolean containsItem(IJalvitiaListItem item) {
        return items.contains(item);
    }

    public IJalvitiaListItem getItem(int index) {
        return items.get(index);
    }

    public void removeItem(IJalvitiaListItem item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    public int getDataCount() {
        return items.size();
    }

    /**
     * Each item is checked as it is added, so an unregistered type throws IllegalStateException
     * with only the preceding items in the list.
     */
    public void replaceItems(List<? extends IJalvitiaListItem> items) {
        this.items.clear();

        for (IJalvitiaListItem item : items) {
            checkViewType(item);
            this.items.add(item);
            item.setSelectedCallback(this);
        }
    }

    /**
     * Fails early for a type with no registered layout, because onCreateViewHolder would have
     * nothing to inflate for it.
     */
    private void checkViewType(@NonNull IJalvitiaListItem item) {
        if (resourceBundles.indexOfKey(item.getViewType()) < 0) {
            throw new IllegalStateException("Not found view type:" + item.getViewType());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With load-more on, the last position is the footer; for example, 3 items give a count of
        // 4, and position 3 maps to LOAD_MORE_VIEW_TYPE.
        return hasLoadMore ? position == getItemCount() - 1 ?
                LOAD_MORE_VIEW_TYPE : items.get(position).getViewType()
            : items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW_TYPE)  {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View itemView = layoutInflater
                    .inflate(R.layout.jalvitia_base_item_load_more, parent, false);

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // In a staggered grid, the footer spans all columns.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }

            ViewGroup loadingMoreGroup = (ViewGroup) itemView.findViewById(R.id.jalvitia_base_loading_more);
            ViewGroup noMoreGroup = (ViewGroup) itemView.findViewById(R.id.jalvitia_base_no_more);
            ViewGroup loadErrorGroup = (ViewGroup) itemView.findViewById(R.id.jalvitia_base_load_error);

            // Each footer state has its own container, filled once here; binding then only
            // switches their visibility.
            layoutInflater.inflate(R.layout.jalvitia_base_view_loading_more, loadingMoreGroup);
            layoutInflater.inflate(noMoreLayoutRes, noMoreGroup);
            layoutInflater.inflate(R.layout.jalvitia_base_view_load_more_error, loadErrorGroup);

            // A footer click is the retry path after a load error.
            itemView.setOnClickListener(loadMoreClickListener);

            return new LoadMoreViewHolder(itemView);
        } else {
            return new JalvitiaViewHolder(DataBindingUtil.inflate(
                    layoutInflater, getLayoutResource(viewType), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // All three state views are hidden first and then the matching one is shown, because
            // holders are recycled.
            loadMoreViewHolder.noMore.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.loadingMore.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.loadError.setVisibility(View.INVISIBLE);

            loadMoreViewHolder.itemView.setVisibility(View.VISIBLE);

            switch (loadingStatus) {
                case READY:
                    loadMoreViewHolder.loadingMore.setVisibility(View.VISIBLE);
                    // The status becomes LOADING_MORE before the listener runs, so rebinding the
                    // footer while the page loads does not request it again.
                    loadingStatus = LoadingStatus.LOADING_MORE;
                    loadMoreListener.onLoadMore();
                    break;
                case NO_MORE:
                    loadMoreViewHolder.noMore.setVisibility(View.VISIBLE);
                    break;
                case LOAD_ERROR:
                    loadMoreViewHolder.loadError.setVisibility(View.VISIBLE);
                    break;
                case LOADING_MORE:
                    loadMoreViewHolder.loadingMore.setVisibility(View.VISIBLE);
                    break;
                case INITIAL:
                    // Until enableLoadMore or a retry sets READY, the footer row exists but is
                    // collapsed.
                    loadMoreViewHolder.itemView.setVisibility(View.GONE);
                    break;
            }
        } else {
            IJalvitiaListItem item = items.get(position);
            ViewDataBinding binding = ((JalvitiaViewHolder) holder).getBinding();

            // The item receives its holder before the binding variable is set, and
            // executePendingBindings applies the binding now rather than on the next frame.
            item.bind((JalvitiaViewHolder) holder);
            bindItem(item.getViewType(), binding, item);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when load-more is on.
        return items == null ? 0 : items.size() + (hasLoadMore ? 1 : 0);
    }

    /**
     * The footer's layout id doubles as its view type, so it must differ from every registered
     * type; with the two-argument addType, that type would be the same layout id.
     */
    private static final int LOAD_MORE_VIEW_TYPE = R.layout.jalvitia_base_item_load_more;

    private int getLayoutResource(int viewType) {
        return resourceBundles.get(viewType).layoutId;
    }

    private void bindItem(int viewType, ViewDataBinding binding, IJalvitiaListItem item) {
        binding.setVariable(resourceBundles.get(viewType).variableId, item);
    }

    /**
     * The footer is the last row, so notifying position getItemCount() - 1 redraws it with the new
     * status.
     */
    public void showNoMore() {
        loadingStatus = LoadingStatus.NO_MORE;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showLoadError() {
        loadingStatus = LoadingStatus.LOAD_ERROR;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Only a load-error footer reacts: it returns to READY, and the rebind that follows triggers a
     * new onLoadMore.
     */
    private View.OnClickListener loadMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (loadingStatus == LoadingStatus.LOAD_ERROR) {
                loadingStatus = LoadingStatus.READY;
                enableLoadMore();
                notifyItemChanged(getItemCount() - 1);
            }
        }
    };

    public void enableLoadMore() {
        // The footer is switched on only when a listener exists; the status becomes READY either
        // way.
        if (!hasLoadMore && loadMoreListener != null) {
            hasLoadMore = true;
        }
        loadingStatus = LoadingStatus.READY;
    }

    public void setNoMoreLayoutRes(@LayoutRes int noMoreLayoutRes) {
        this.noMoreLayoutRes = noMoreLayoutRes;
    }
}
