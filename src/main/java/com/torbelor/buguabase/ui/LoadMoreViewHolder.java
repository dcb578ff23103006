/*
 * Footer row holder that caches the containers for the loading, no-more and error states, plus a
 * container view. They are looked up once so that onBindViewHolder only toggles their visibility.
 */
package com.torbelor.buguabase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.buguabase.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    FrameLayout loadingMore;
    FrameLayout noMore;
    FrameLayout loadError;
    FrameLayout container;

    /**
     * The casts require these containers to be FrameLayouts in jalvitia_base_item_load_more.
     */
    LoadMoreViewHolder(View itemView) {
        super(itemView);
        loadingMore = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_loading_more);
        noMore = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_no_more);
        loadError = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_load_error);
        container = (FrameLayout) itemView.findViewById(R.id.container);
    }
}
