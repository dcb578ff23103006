/*
 * An ImageView with a checked state that also springs back from 60% scale over 200 ms.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose checked state is its selected state; checking it can bounce it.
 */
public class ClickAnimationImageView extends ImageView {

    public ClickAnimationImageView(Context context) {
        super(context);
    }

    public ClickAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked, boolean animate) {
        setSelected(checked);
        // Only checking animates; unchecking just clears the selected state.
        if (animate && checked) {
            // Cancelling first stops a running bounce, so a fast second check restarts cleanly
            // from 0.6.
            animate().cancel();
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
