/*
 * Zooms and pans its children as one picture through a Matrix that holds only scale and
 * translation. Single-pointer touches are mapped into content coordinates and left to the
 * children. Multi-touch, or every touch when passThrough is set, is taken by onTouchEvent. There,
 * once a touch cycle has seen two pointers, ScaleGestureDetector drives onScale; otherwise
 * GestureDetector drives onScroll. dispatchDraw applies the matrix, and clampTranslation keeps the
 * content covering the view, with scaleFactor held between 1 and 5.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.R;

/**
 * 简单的缩放容器
 */

public class ZoomableFrameLayout extends FrameLayout implements GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Cumulative zoom, equal to the matrix's scale; screen distances are divided by it to get
     * content units.
     */
    private float scaleFactor = 1.f;
    /**
     * Scratch point shared by the mapping code; each user fills it before mapping.
     */
    private final float[] point = new float[2];
    private final float[] matrixValues = new float[9];
    /**
     * Content-space point that onScale scales around, set once per gesture by onScaleBegin.
     */
    private float pivotX;
    private float pivotY;
    /**
     * Boxed so that null can mean the current gesture has no earlier focus yet.
     */
    private Float lastFocusX;
    private Float lastFocusY;
    private int[] location = new int[2];
    /**
     * Stays -1 until onSizeChanged reports the real size that clampTranslation bounds against.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;

    private Matrix matrix;
    private Matrix inverseMatrix;

    private boolean passThrough = false;

    /**
     * Peak pointer count in the current touch cycle: 1 after down, 0 after up or cancel.
     */
    private int maxPointerCount = 0;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    private Callback callback;

    public ZoomableFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ZoomableFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZoomableFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi
    public ZoomableFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               @AttrRes int defStyleAttr,
                               @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        matrix = new Matrix();
        inverseMatrix = new Matrix();

        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);

        if (attrs != null) {
            TypedArray array =
                    context.obtainStyledAttributes(attrs,
                            R.styleable.ZoomableFrameLayout,
                            0,
                            0);
            try {
                // Index 0 of the styleable array. When true, every touch is intercepted, so
                // children receive none.
                passThrough = array.getBoolean(0, false);
            } finally {
                array.recycle();
            }
        }
    }

    public void resetTransform() {
        matrix.reset();
        inverseMatrix.reset();
        scaleFactor = 1.0f;

        invalidate();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends this and later events of the cycle to onTouchEvent instead of the
        // children.
        if (ev.getPointerCount() > 1 || passThrough) {
            return true;
        }

        float x = ev.getX();
        float y = ev.getY();
        point[0] = x;
        point[1] = y;

        // The inverse turns a screen point into content coordinates. With scale 2 and translation
        // (-100, -50), (300, 250) becomes (200, 150), where the child is actually drawn.
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(point);

        ev.setLocation(point[0], point[1]);

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            getLocationOnScreen(location);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;

        // getAction is unmasked, so pointer-down and pointer-up events land in default along with
        // moves.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.t("ZoomableFrameLayout").d("ACTION_DOWN, 重置触摸周期最大触点数为1");
                maxPointerCount = 1;
                if (!passThrough) {
                    // onInterceptTouchEvent mapped this down into content coordinates; map it
                    // back to screen coordinates so it matches the later moves.
                    point[0] = event.getX();
                    point[1] = event.getY();
                    matrix.mapPoints(point);
                    event.setLocation(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logger.t("ZoomableFrameLayout").d("ACTION_UP, 重置触摸周期最大触点数为0");
                maxPointerCount = 0;
                break;
            default:
                int pointerCount = event.getPointerCount();
                Logger.t("ZoomableFrameLayout").d("记录触摸周期最大触点数");
                if (pointerCount > maxPointerCount) {
                    maxPointerCount = pointerCount;
                }
                break;
        }

        // Once a second pointer has appeared, the cycle keeps offering events to the scale
        // detector until up or cancel. Events neither detector claims go to FrameLayout.
        if (maxPointerCount > 1 && scaleDetector.onTouchEvent(event)) {
            handled = true;
            Logger.t("ZoomableFrameLayout").d("scaleDetector");
        } else if (gestureDetector.onTouchEvent(event)) {
            handled = true;
            Logger.t("ZoomableFrameLayout").d("gestureDetector");
        } else {
            handled = super.onTouchEvent(event);
        }

        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // Only translation and scale are read. Since the matrix is built solely from scales and
        // translations, these values describe it fully.
        matrix.getValues(matrixValues);
        canvas.translate(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        canvas.scale(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // 图片缩放倍数
        float scale = detector.getScaleFactor();
        // Clamps the step so the total stays within 1 to 5. Starting at 4 with a step of 1.5 would
        // give 6, so the step becomes 1.25 and scaleFactor ends at 5.
        if (scaleFactor * scale < 1) {
            scale = 1.f / scaleFactor;
        } else if (scaleFactor * scale > 5) {
            scale = 5.f / scaleFactor;
        }

        scaleFactor *= scale;

        // preScale about the content-space pivot keeps the content point that was under the
        // fingers at gesture start fixed on screen.
        matrix.preScale(scale, scale, pivotX, pivotY);

        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        // Focus movement is in screen pixels, so postTranslate applies it after the scale. The
        // first call of a gesture has no earlier focus and skips the pan, avoiding a jump.
        if (lastFocusX != null && lastFocusY != null) {
            matrix.postTranslate(focusX - lastFocusX, focusY - lastFocusY);
        }

        lastFocusX = focusX;
        lastFocusY = focusY;

        clampTranslation();

        if (callback != null) {
            callback.onZoomChanged(scaleFactor);
        }

        invalidate();

        return true;
    }

    /**
     * Maps the content origin to screen; a positive result means a gap at the left or top.
     * preTranslate works in content units, so the gap is divided by scaleFactor: at scale 2, an
     * origin at x 30 becomes preTranslate -15, which shifts 30 px. The far corner is then checked
     * the same way for gaps at the right or bottom. At scale 1 this pins the translation to zero.
     */
    private void clampTranslation() {
        point[0] = 0;
        point[1] = 0;
        matrix.mapPoints(point);
        if (point[0] > 0) {
            matrix.preTranslate(-point[0] / scaleFactor, 0);
        }
        if (point[1] > 0) {
            matrix.preTranslate(0, -point[1] / scaleFactor);
        }

        point[0] = viewWidth;
        point[1] = viewHeight;
        matrix.mapPoints(point);
        if (point[0] < viewWidth) {
            matrix.preTranslate((viewWidth - point[0]) / scaleFactor, 0);
        }
        if (point[1] < viewHeight) {
            matrix.preTranslate(0, (viewHeight - point[1]) / scaleFactor);
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Converts the screen focus to content coordinates with the current inverse, so onScale's
        // preScale pivot lines up with the fingers.
        float[] temp = new float[] { detector.getFocusX(), detector.getFocusY() };

        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(temp);
        pivotX = temp[0];
        pivotY = temp[1];

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Clearing the focus means the next gesture's first onScale adds no pan.
        lastFocusX = null;
        lastFocusY = null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // True makes GestureDetector report the down as handled, so this layout keeps receiving
        // the stream that produces scrolls.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // False lets a tap fall through to FrameLayout's onTouchEvent.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY) {
        // distance is the previous position minus the current one, in screen pixels. At scale 2,
        // distanceX 10 becomes -5 content units, moving the content 10 px left with the finger.
        matrix.preTranslate(-distanceX / scaleFactor, -distanceY / scaleFactor);
        clampTranslation();

        invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2,
                           float velocityX,
                           float velocityY) {
        // Flings are not animated; false leaves the up event to FrameLayout.
        return false;
    }

    /**
     * A single listener; each call replaces the previous one.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        /**
         * Receives the cumulative zoom between 1 and 5, not the per-event step.
         */
        void onZoomChanged(float scale);
    }
}
