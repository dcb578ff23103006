/*
 * Draws an animated focus ring, on a transparent SurfaceView laid over the camera preview, at the
 * point the user touches, and asks the preview's focus handler to autofocus. A drawing thread
 * started in surfaceCreated and joined in surfaceDestroyed wakes every 40 ms and, while
 * animationFrame lies in 0..24, draws one frame and advances the counter. A touch resets
 * animationFrame to 0 only when no animation is running, so touchX, touchY and animationFrame are
 * shared between the UI thread and the drawing thread. onMeasure fixes the view size and derives
 * the ring sizes from the width.
 */
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.orhanobut.logger.Logger;
import com.torbelor.declare.R;

/**
 * 聚焦 view. 在触屏时显示聚焦效果
 */

public class CameraFocusView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * Besides giving canvases, it serves as the lock around each frame in drawFocusFrame.
     */
    private final SurfaceHolder surfaceHolder;
    private Paint paint;
    // 绘制的线程是否在运行
    private volatile boolean running;
    private Thread drawThread;
    /**
     * Set by the activity to the preview's handler; while null, a touch only plays the animation.
     */
    private CameraPreview.IDoFocusHandler focusHandler;

    // 触屏位置
    private float touchX, touchY;
    // view 宽高
    private int viewWidth, viewHeight;
    // 从内向外扩张, 到一定程度后开始向内缩小, 再从内向外扩张, 再向内缩小
    private int focusRadius;
    /**
     * Radius of the inner circle, viewWidth / 30, which stays fixed while the outer ring changes.
     */
    private int focusStrokeRadius;
    // 每一帧圆环半径的增量
    private int focusRadiusStep;
    // 有效的动画帧数可能是 0 ~ 24, 当非有效的帧数时不显示聚焦 UI.
    // 当开始绘制时设置为 0, 绘制完成后设置为异常值.
    private int animationFrame;

    /**
     * A view created from XML starts with size 0, so onMeasure falls back to the measured size.
     */
    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceHolder = getHolder();
        initView();
    }

    /**
     * The given size is forced in onMeasure, whatever the parent offers.
     */
    public CameraFocusView(Context context, int width, int height) {
        super(context);
        viewWidth = width;
        viewHeight = height;
        surfaceHolder = getHolder();
        initView();
    }

    private void initView() {
        surfaceHolder.addCallback(this);
        // Puts this surface above the camera preview's surface, and the translucent format keeps
        // the preview visible through it.
        setZOrderMediaOverlay(true);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);    //透视视图

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.STROKE);

        setFocusable(true);
        // -1 means idle: run draws nothing and the next touch starts a new animation.
        animationFrame = -1;
    }

    public void setDoFocusHandler(CameraPreview.IDoFocusHandler focusHandler) {
        this.focusHandler = focusHandler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is started each time the surface is created, because surfaceDestroyed ends
        // the old one.
        drawThread = new Thread(this);
        running = true;
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing running and joining means no frame locks the canvas after the surface is gone;
        // an interrupt during the wait is passed on to the caller's thread.
        running = false;
        if (drawThread != null) {
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
    }

    @Override
    public void run() {
        // 25 frames of 40 ms each make an animation of about one second; after frame 24 the
        // counter becomes 25 and the loop only sleeps.
        while (running) {
            //draw
            if (animationFrame >= 0 && animationFrame < 25) {
                drawFocusFrame();
                animationFrame++;
            }

            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;

        // Touches are ignored while an animation is running, and only ACTION_DOWN is consumed, so
        // any other action returns false.
        if (animationFrame < 0 || animationFrame > 24) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    animationFrame = 0;

                    if (focusHandler != null) {
                        focusHandler.doFocus();
                    }

                    consume = true;
                    break;
            }
        }

        return consume;
    }

    private void drawFocusFrame() {
        synchronized (surfaceHolder) {
            Canvas canvas = surfaceHolder.lockCanvas();

            // CLEAR wipes the previous frame from the whole surface, and SRC is then restored for
            // the circles.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

            // 限制最小和最大坐标
            touchX = Math.min(Math.max(touchX, focusRadius), viewWidth - focusRadius);
            // Keeps the centre at least focusRadius from every edge so the ring fits; the clamped
            // value is written back into touchX and touchY.
            touchY = Math.min(Math.max(touchY, focusRadius), viewHeight - focusRadius);

            int radius;
            float alpha = 1f;
            // Example with width 1080: radius 108, step 2. Frames 0..5 grow the ring from 98 to
            // 108, 6..11 shrink it from 106 to 96, 12..17 grow it from 98 to 108, 18..23 shrink it
            // from 106 to 96, and frame 24 only clears. Inner alpha falls from 1.0 to 0.5, then
            // rises from 0.1 to 0.6, then stays 1.
            if (animationFrame < 6) {
                radius = focusRadius - (5 - animationFrame) * focusRadiusStep;
                alpha = 1 - animationFrame * 0.1f;
            } else if (animationFrame < 12) {
                radius = focusRadius - (animationFrame - 5) * focusRadiusStep;
                alpha = 1 - (15 - animationFrame) * 0.1f;
            } else if (animationFrame < 18) {
                radius = focusRadius - (17 - animationFrame) * focusRadiusStep;
            } else if (animationFrame < 24) {
                radius = focusRadius - (animationFrame - 17) * focusRadiusStep;
            } else {
                radius = 0;
            }

            Logger.t("相机聚焦").d((Object) (radius + ":" + animationFrame));

            // The outer ring is always opaque; only the inner circle uses the computed alpha.
            if (radius > 0) {
                paint.setAlpha(255);
                paint.setStrokeWidth(3);
                canvas.drawCircle(touchX, touchY, radius, paint);

                paint.setAlpha((int) (alpha * 255));
                paint.setStrokeWidth(3.5f);
                canvas.drawCircle(touchX, touchY, focusStrokeRadius, paint);
            }

            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewWidth + viewHeight > 0) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }

        // Integer division: for widths below 500 the step is 0 and the ring keeps a fixed radius.
        focusRadius = viewWidth / 10;
        focusStrokeRadius = viewWidth / 30;
        focusRadiusStep = focusRadius / 50;
    }
}
