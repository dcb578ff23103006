/*
 * Replaces the layout manager's smooth scroll with one whose distance centres the target item:
 * smoothScrollToPosition builds a LinearSmoothScroller that overrides calculateDtToFit, gives it
 * the target position and starts it on this manager.
 */
package com.torbelor.buguabase.ui.snappysmoothscroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smoothScrollToPosition brings the item to the place its SnapType
 * names.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {
    private SnapType snapType = SnapType.CENTER;

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // dt is how far the item moves: a box of 0..1000 has its middle at 500, an item at
        // 100..300 has its middle at 200, so dt = 300; the halves round down.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                        int snapPreference) {
                // CENTER: the item's middle to the list's middle
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
