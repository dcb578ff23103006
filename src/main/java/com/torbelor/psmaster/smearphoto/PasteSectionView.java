/*
 * Vertical layout holding two RecyclerViews: a horizontal strip of section tabs and a four-column
 * grid that flattens the sections into a divider followed by its items. setPasteSections rebuilds
 * both lists and records, for each tab, the grid position of its divider. Clicking a tab makes it
 * the only selected one and scrolls the grid so that its divider sits at the top. Divider rows
 * span the full grid width, while other items take one column.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图库：上方为分组标签，下方为按分组排列的贴图，点击标签滚动到该分组
 */
public class PasteSectionView extends LinearLayout {
    private static final int SPAN_COUNT = 4;

    private final JalvitiaRecyclerViewAdapter sectionAdapter;
    private final JalvitiaRecyclerViewAdapter itemAdapter;
    private final GridLayoutManager itemLayoutManager;
    private final List<SectionViewModel> sectionViewModels = new ArrayList<>();

    public PasteSectionView(Context context) {
        this(context, null);
    }

    public PasteSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);

        RecyclerView sectionList = new RecyclerView(context);
        sectionList.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        sectionAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.layout.item_paste_image_section, 132).build();
        sectionList.setAdapter(sectionAdapter);
        addView(sectionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView itemList = new RecyclerView(context);
        itemLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        itemAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.layout.item_paste_section_divider, 132)
                .addType(R.layout.item_paste_image_item, 132)
                .addType(R.layout.item_add_local_paste_image, 132).build();
        // Looks up the item at each position so dividers take all SPAN_COUNT columns and the next
        // item starts a new row.
        itemLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一行
                return itemAdapter.getItem(position) instanceof SectionDividerViewModel ? SPAN_COUNT : 1;
            }
        });
        itemList.setLayoutManager(itemLayoutManager);
        itemList.setAdapter(itemAdapter);
        // Zero height with weight 1 makes the grid fill the space left under the tab strip, which
        // wraps its content.
        addView(itemList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * sectionViewModels is cleared and reused, so earlier tabs are dropped, while items is built
     * fresh. Each tab's position is items.size() before its divider is added: sections with 3 and
     * 5 items put their dividers at 0 and 4. Both adapters are replaced and fully refreshed, and
     * the first tab is selected if there is one. An empty list leaves both lists empty.
     */
    public void setPasteSections(List<Section> sections) {
        List<IJalvitiaListItem> items = new ArrayList<>();
        sectionViewModels.clear();

        for (Section section : sections) {
            sectionViewModels.add(new SectionViewModel(section, items.size()));
            items.add(new SectionDividerViewModel(section.title));
            items.addAll(section.items);
        }

        sectionAdapter.replaceItems(sectionViewModels);
        sectionAdapter.notifyDataSetChanged();
        itemAdapter.replaceItems(items);
        itemAdapter.notifyDataSetChanged();
        if (!sectionViewModels.isEmpty()) {
            selectSection(sectionViewModels.get(0));
        }
    }

    /**
     * Compares by reference, so when selected comes from sectionViewModels, exactly one tab ends
     * up selected.
     */
    private void selectSection(SectionViewModel selected) {
        for (SectionViewModel sectionViewModel : sectionViewModels) {
            sectionViewModel.setSectionSelected(sectionViewModel == selected);
        }
    }

    /**
     * 一个贴图分组
     */
    public static class Section {
        private final String title;
        private final String url;
        private final String selectedUrl;
        private final List<IJalvitiaListItem> items;

        /**
         * items go into the grid as they are, so they must already be list item view models.
         */
        public Section(String title, String url, String selectedUrl, List<IJalvitiaListItem> items) {
            this.title = title;
            this.url = url;
            this.selectedUrl = selectedUrl;
            this.items = items;
        }
    }

    /**
     * 分组标签
     */
    public class SectionViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final Section section;
        /**
         * 分组标题在贴图列表中的位置
         */
        private final int position;
        private boolean sectionSelected;

        SectionViewModel(Section section, int position) {
            this.section = section;
            this.position = position;
        }

        @Override
        public int getViewType() {
            return R.layout.item_paste_image_section;
        }

        void setSectionSelected(boolean sectionSelected) {
            this.sectionSelected = sectionSelected;
            notifyPropertyChanged(62);
        }

        @Bindable
        public Uri getImageUri() {
            // Picks the selected or the normal image URL; setSectionSelected notifies a property
            // change so the binding can reload it.
            return Uri.parse(sectionSelected ? section.selectedUrl : section.url);
        }

        @Bindable
        public String getTitle() {
            return section.title;
        }

        @Bindable
        public int getTitleResId() {
            return 0;
        }

        public void onClick(View view) {
            selectSection(this);
            // Offset 0 places this tab's divider at the top of the grid.
            itemLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 贴图列表中的分组标题
     */
    public static class SectionDividerViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final String title;

        SectionDividerViewModel(String title) {
            this.title = title;
        }

        @Override
        public int getViewType() {
            return R.layout.item_paste_section_divider;
        }

        public String getTitle() {
            return title;
        }
    }
}
