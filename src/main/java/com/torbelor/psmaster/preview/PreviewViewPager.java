/*
 * A ViewPager that leaves horizontal drags to a zoomed image that can still scroll.
 */
package com.torbelor.psmaster.preview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * ImageViewTouch还能横向滚动时，先交给它处理，不翻页
 */

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if ((v instanceof ImageViewTouch)) {
            // Returning true tells the pager that a child will consume the drag of dx, so it does
            // not turn the page; otherwise the normal check over children decides.
            return (((ImageViewTouch)v).canScroll(dx)) || (super.canScroll(v, checkV, dx, x, y));
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
