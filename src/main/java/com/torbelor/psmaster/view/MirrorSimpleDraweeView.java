/*
 * A drawee view that can draw its content flipped left to right: setMirror stores the flag and
 * requests a redraw, and onDraw applies the flip around the view's center before the normal
 * drawing.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class MirrorSimpleDraweeView extends SimpleDraweeView {
    private boolean mirrored = false;

    public MirrorSimpleDraweeView(Context context) {
        super(context);
    }

    public MirrorSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MirrorSimpleDraweeView(Context context, AttributeSet attrs, int defStyle, int defStyleInner) {
        super(context, attrs, defStyle, defStyleInner);
    }

    public MirrorSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public void setMirror(boolean mirrored) {
        this.mirrored = mirrored;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mirrored) {
            canvas.save();
            // Scaling x by -1 around the horizontal center mirrors the image in place; save and
            // restore keep the flip from affecting anything drawn afterwards.
            canvas.scale(-1, 1, getWidth() / 2, getHeight() / 2);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
