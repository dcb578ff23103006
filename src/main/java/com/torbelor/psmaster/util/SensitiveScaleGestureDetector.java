/*
 * Turns touch events into pinch scaling. onTouchEvent tracks the span of the fingers that are
 * down. It starts a gesture whenever the set of fingers changes and ends it on up, on cancel or
 * when fewer than two fingers remain. Each move updates currentSpan, and the listener reads
 * getScaleFactor, which is currentSpan divided by previousSpan.
 */
package com.torbelor.psmaster.util;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A pinch detector like ScaleGestureDetector, but without its minimum span: two fingers close
 * together scale as well.
 */
public class SensitiveScaleGestureDetector {

    public interface OnScaleGestureListener {
        boolean onScale(SensitiveScaleGestureDetector detector);

        boolean onScaleBegin(SensitiveScaleGestureDetector detector);

        void onScaleEnd(SensitiveScaleGestureDetector detector);
    }

    private final OnScaleGestureListener listener;
    private boolean inProgress;
    /**
     * previousSpan is the span at the last move the listener accepted; currentSpan is the latest
     * span.
     */
    private float previousSpan;
    private float currentSpan;

    public SensitiveScaleGestureDetector(Context context, OnScaleGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // On ACTION_POINTER_UP the lifting finger is still in the event, so it is subtracted.
        // Three fingers with one lifting leave 2, and the gesture restarts on the remaining pair.
        int count = event.getPointerCount() - (pointerUp ? 1 : 0);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || count < 2) {
            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
            }
            return true;
        }

        float span = span(event, pointerUp ? event.getActionIndex() : -1);
        if (!inProgress || action == MotionEvent.ACTION_POINTER_DOWN || pointerUp) {
            // A new pair of fingers: start from the span they have now.
            if (inProgress) {
                listener.onScaleEnd(this);
            }
            previousSpan = currentSpan = span;
            // A zero span (fingers on one point) or a refused onScaleBegin leaves no gesture in
            // progress until the next pointer change.
            inProgress = span > 0 && listener.onScaleBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            currentSpan = span;
            // When onScale returns false, previousSpan stays put, so the next factor is measured
            // from the last accepted span. For example, spans of 100 and then 150 give 1.5.
            if (previousSpan > 0 && listener.onScale(this)) {
                previousSpan = currentSpan;
            }
        }
        return true;
    }

    public float getScaleFactor() {
        // A zero start span yields 1 instead of a division by zero.
        return previousSpan > 0 ? currentSpan / previousSpan : 1;
    }

    /**
     * Twice the mean distance of the fingers from their centre, leaving out the one going up.
     */
    private static float span(MotionEvent event, int skipIndex) {
        int count = event.getPointerCount();
        int used = 0;
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < count; i++) {
            if (i != skipIndex) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                used++;
            }
        }
        float focusX = sumX / used;
        float focusY = sumY / used;
        float devSum = 0;
        for (int i = 0; i < count; i++) {
            if (i != skipIndex) {
                devSum += Math.hypot(event.getX(i) - focusX, event.getY(i) - focusY);
            }
        }
        // Example: fingers at (0,0) and (100,0) have their centre at (50,0) and lie 50 from it
        // each, so 100 / 2 * 2 = 100, their distance apart.
        return devSum / used * 2;
    }
}
