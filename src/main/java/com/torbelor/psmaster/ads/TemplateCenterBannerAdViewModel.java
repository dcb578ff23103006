/*
 * List item that hosts a banner ad in a recycler row. On bind, it places the banner into the row's
 * root view and makes the row span the full width of a staggered grid.
 */
package com.torbelor.psmaster.ads;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.BannerAdManager;

public class TemplateCenterBannerAdViewModel extends BaseJalvitiaListItem {
    private final BannerAdManager bannerAdManager;
    private boolean shouldLoad = true;

    public TemplateCenterBannerAdViewModel(BannerAdManager bannerAdManager) {
        this.bannerAdManager = bannerAdManager;
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_center_banner;
    }

    @Override
    public void bind(JalvitiaViewHolder viewHolder) {
        super.bind(viewHolder);

        // The binding root must be a ViewGroup, or the cast throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) viewHolder.getBinding().getRoot();
        loadBanner(viewGroup);

        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        // Full span lets the banner take every column, for example both columns in a two-column
        // grid; setting the params back applies the change.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            lp.setFullSpan(true);
            viewGroup.setLayoutParams(params);
        }
    }

    // The banner is only loaded on the first bind.
    private void loadBanner(ViewGroup viewGroup) {
        if (shouldLoad) {
            shouldLoad = false;
            bannerAdManager.showIn(viewGroup);
        }
    }
}
