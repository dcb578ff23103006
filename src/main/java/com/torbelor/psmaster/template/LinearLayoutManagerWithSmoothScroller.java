/*
 * Makes smooth scrolls in a RecyclerView stop with the target row aligned to the start of the
 * list, rather than scrolling only as far as needed to show it. Each smoothScrollToPosition call
 * builds a new TopSnappedSmoothScroller for the target.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation,
                                                 boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView
            .State state, int position) {
        LinearSmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext
                ());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction comes from the enclosing layout manager, so it follows its orientation and
            // reverse layout.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target's start, its top in a vertical list, with the list's
            // start.
            return SNAP_TO_START;
        }
    }
}
