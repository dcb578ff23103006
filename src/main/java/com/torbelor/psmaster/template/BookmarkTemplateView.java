/*
 * Shows bookmarked templates in a three-column vertical staggered grid and passes clicks and
 * load-more requests to a Callback. Each template is wrapped in a TemplateItem. appendTemplates
 * adds a page and either re-enables loading or, for an empty page, marks the end; setData replaces
 * every item. Each item sizes its thumbnail from the image's first reported size, caps the height
 * at 380dp and reuses that height on rebind. Left padding and an item decoration add horizontal
 * and vertical spacing.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemBookmarkTemplateBinding;
import com.torbelor.psmaster.view.ResizeDraweeView;

import java.util.List;

public class BookmarkTemplateView extends RecyclerView
        implements JalvitiaRecyclerViewAdapter.ILoadMore {

    private JalvitiaRecyclerViewAdapter adapter;

    private Callback callback;

    /**
     * Only the attribute constructor builds the adapter and layout manager, so a view created here
     * has no adapter for appendTemplates or setData to use.
     */
    public BookmarkTemplateView(Context context) {
        super(context);
    }

    public BookmarkTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor, setup stops here and no adapter or layout manager is attached.
        if (isInEditMode()) {
            return;
        }

        Resources resources = getResources();
        int screenWidth = SizeUtil.getScreenWidth(context);
        int templateWidth = resources.getDimensionPixelSize(R.dimen.bookmark_template_width);
        // The width left after three columns is split into four equal gaps, and one gap becomes
        // the left padding. For example, a 1080px screen with 320px templates leaves 120px, which
        // gives 30px.
        int left = (screenWidth - templateWidth * 3) / 4;
        setPadding(left, 0, 0, 0);

        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_bookmark_template, 132)
                .setLoadMoreListener(this)
                .build();

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        setLayoutManager(staggeredGridLayoutManager);
        setAdapter(adapter);

        addItemDecoration(new Decoration(context));
    }

    @Override
    public void onLoadMore() {
        // Load-more requests are dropped while no callback is set.
        if (callback != null) {
            callback.onLoadMore();
        }
    }

    public void appendTemplates(List<DiscoverTemplate> templates) {
        // An empty page marks the end of the list. Otherwise each template is added as a new item,
        // and loading is enabled again for the next page.
        if (templates.isEmpty()) {
            adapter.showNoMore();
        } else {
            for (DiscoverTemplate template : templates) {
                TemplateItem item = new TemplateItem(template);

                adapter.addItem(item);
            }

            adapter.enableLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    public void setData(List<DiscoverTemplate> templates) {
        // Every existing item is removed before the given list is added, so the adapter ends up
        // holding exactly those templates.
        adapter.clearItems();

        for (DiscoverTemplate template : templates) {
            TemplateItem item = new TemplateItem(template);
            adapter.addItem(item);
        }

        adapter.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Adds 10dp above the items at adapter positions 0 to 2 and 5dp below every item; dp values
     * are converted to pixels on each call.
     */
    private class Decoration extends ItemDecoration {

        private Context context;

        private int padding;

        Decoration(Context context) {
            this.context = context;

            int screenWidth = SizeUtil.getScreenWidth(context);
            Resources resources = context.getResources();
            int templateWidth = resources.getDimensionPixelSize(R.dimen.bookmark_template_width);
            this.padding = (screenWidth - templateWidth * 3) / 4;
        }

        @Override
        public void getItemOffsets(
                Rect outRect, View view, RecyclerView parent, State state) {
            int firstRowHeight = 10;
            int defaultHeight = 5;
            int pxInt = SizeUtil.dpToPx(firstRowHeight, context);
            if (parent.getChildAdapterPosition(view) < 3) {
                outRect.top = pxInt;
            }

            outRect.bottom = SizeUtil.dpToPx(defaultHeight, context);
        }
    }

    /**
     * Wraps one template. The measured thumbnail height is stored on the item rather than the
     * holder, so a recycled holder receives the right size when it is bound again.
     */
    public class TemplateItem extends BaseJalvitiaListItem implements IJalvitiaListItem {

        private DiscoverTemplate template;

        private ItemBookmarkTemplateBinding binding;

        /**
         * Lets the resize listener act on the first size report only; later reports are ignored.
         */
        private boolean resized;

        private int height;

        private ResizeDraweeView.ResizeListener resizeListener = new ResizeDraweeView.ResizeListener() {
            @Override
            public void onResize(SimpleDraweeView thumbnail, int width, int height) {
                if (!resized) {
                    // The scale maps the image's reported width onto the thumbnail's current
                    // width. For example, a 600x1600 image in a 300px thumbnail gives scale 0.5
                    // and a height of 800px. At density 3 the 380dp cap is 1140px, so 800 is kept.
                    float scale = (float) thumbnail.getWidth() / width;
                    ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();

                    // 设置推荐预览的高度，并限制高度不能超过380dp
                    TemplateItem.this.height
                            = Math.min(
                            (int) (scale * height),
                            SizeUtil.dpToPx(
                                    380.0F,
                                    thumbnail.getContext()));
                    layoutParams.height = TemplateItem.this.height;

                    thumbnail.setLayoutParams(layoutParams);

                    resized = true;
                }
            }
        };

        public TemplateItem(DiscoverTemplate template) {
            this.template = template;
        }

        @Override
        public int getViewType() {
            return R.layout.item_bookmark_template;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            super.bind(holder);

            // The binding is fetched again on every bind because holders are reused across items.
            binding = (ItemBookmarkTemplateBinding) holder.getBinding();

            // A height of 0 means the item has not been sized yet, so the thumbnail keeps its
            // layout height until the listener runs.
            if (height != 0) {
                binding.thumbnail.getLayoutParams().height = height;
                binding.thumbnail.requestLayout();
            }

            binding.thumbnail.setImageURI(template.getCover().getEffectPic());

            binding.thumbnail.setResizeListener(resizeListener);
        }

        public void onItemClick(View view) {
            // Clicks are ignored while no callback is set.
            if (callback != null) {
                callback.onTemplateClick(template);
            }
        }

    }

    /**
     * The host screen implements this callback. onTemplateClick receives the clicked item's
     * template, and onLoadMore asks for the next page.
     */
    public interface Callback {

        void onTemplateClick(DiscoverTemplate template);

        void onLoadMore();
    }
}
