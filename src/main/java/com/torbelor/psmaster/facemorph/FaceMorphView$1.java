package com.torbelor.psmaster.facemorph;

import android.animation.ValueAnimator;

/**
 * Needs a float animator and a set view. Each frame moves the vertices, then redraws.
 */
class FaceMorphView$1 implements ValueAnimator.AnimatorUpdateListener {
    FaceMorphView view;

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        float process = (float) animation.getAnimatedValue();
        view.setProcess(process);
        view.invalidate();
    }
}
