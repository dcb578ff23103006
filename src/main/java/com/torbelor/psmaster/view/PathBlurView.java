/*
 * Shows an original bitmap with a blurred copy revealed only where the user has painted a mask,
 * and lets the user pan and zoom all layers together. Touches in mode 0 add blur strokes and in
 * mode 1 erase them, both drawn into pathBitmap in its own coordinates through the inverse of
 * pathMatrix; onDraw then keeps blurBitmap only where pathBitmap has pixels. Each stroke is pushed
 * as one undo entry so undo and redo can clear pathBitmap and replay the remaining strokes in
 * order. The three matrices are fitted to the view in onGlobalLayout and afterwards receive
 * identical translations and scales, so they stay aligned. setBitmaps and setCallback must be
 * called before touches, because touch handling reads both without null checks.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 绘制线条试图，背景图层为原始图片，上层铺满虚化图。线条经过的区域显示虚化图片
 */
public class PathBlurView extends View implements ViewTreeObserver.OnGlobalLayoutListener {
    private Bitmap originBitmap;
    private Bitmap blurBitmap;
    // 用于存放手绘的 path ，图层
    private Bitmap pathBitmap;
    /**
     * Draws into pathBitmap; after a resize it is re-pointed at the scaled bitmap so new strokes
     * land on the current mask.
     */
    private Canvas pathCanvas;
    // 原始图片的变换矩阵
    private Matrix originMatrix = new Matrix();
    // 刚绘制时原始图片的变换矩阵
    private Matrix initMatrix = new Matrix();
    // 虚化图片的变换矩阵
    private Matrix blurMatrix = new Matrix();
    // pathBitmap 的变换矩阵
    private Matrix pathMatrix = new Matrix();
    // 画笔
    private Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A transparent color with SRC_IN yields zero alpha wherever the stroke lands, so brush
     * strokes erase the mask in pathBitmap.
     */
    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path brushPath = new Path();
    // 蒙板画笔，用于将手绘图案和虚化图进行取交集
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SRC_IN keeps the blurred image only where the layer already holds mask pixels copied from
     * pathBitmap.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    // 撤销/回退栈
    private UndoRedo<PathMode> undoRedo = new UndoRedo<>();

    private float lastX;
    private float lastY;
    // 允许一遍按住屏幕一边移动
    private boolean multiTouch;

    // 当前绘图
    private List<Path> blurPaths;

    private Callback callback;

    /**
     * 0 draws blur strokes, 1 erases them; any other value makes onModeTouch consume events
     * without drawing.
     */
    private int mode = 0;
    // 是否可以屏幕触摸
    private boolean touchable = true;
    // 是否可以拖动
    private boolean disabled;

    // 处理缩放的实例
    private ScaleGestureDetector scaleDetector;
    // 上一次触摸的位置
    private float lastTouchX;
    private float lastTouchY;

    // 重新计算填充屏幕的变换矩阵
    private boolean layoutDirty = true;
    // 用于转换坐标的逆矩阵
    private Matrix inverseMatrix = new Matrix();
    /**
     * Reused buffers for mapping a touch point into pathBitmap coordinates without allocating on
     * each event.
     */
    private float[] rawPoint = new float[2];
    private float[] mappedPoint = new float[2];
    // 活着的触摸 point
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public PathBlurView(Context context) {
        this(context, null);
    }

    public PathBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        initPaints();
    }

    private void initPaints() {
        // Strokes are 40 pixels wide in pathBitmap coordinates, and the mask filter softens their
        // edges so the revealed blur fades out at its borders.
        blurPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeWidth(40);
        blurPaint.setAlpha(100);
        blurPaint.setColor(0xFFF5F5F5);

        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeWidth(40);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setColor(0);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void setTouchAble(boolean isTouchAble) {
        touchable = isTouchAble;
    }

    // 手绘图层的画布都改变了，因此第一次绘制 view 需要绘制图层
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first call allocates the mask at view size; later size changes rescale the existing
        // mask so drawn strokes survive, and mark the layout dirty so onGlobalLayout refits all
        // matrices.
        if (w != oldw || h != oldh) {
            if (pathBitmap == null) {
                pathBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                pathCanvas = new Canvas(pathBitmap);
            }
            else {
                pathBitmap = Bitmap.createScaledBitmap(pathBitmap, w, h, true);
                pathCanvas.setBitmap(pathBitmap);
                layoutDirty = true;
                requestLayout();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Refits only when flagged and a bitmap is set; each bitmap is scaled uniformly and
        // centered, e.g. a 2000x1000 image in a 1000x1500 view gets scale 0.5 and is shifted 500
        // down. blurBitmap and pathBitmap must also exist here.
        if (layoutDirty && originBitmap != null) {
            RectF srcRect = new RectF(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
            RectF blurRect = new RectF(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight());
            RectF pathRect = new RectF(0, 0, pathBitmap.getWidth(), pathBitmap.getHeight());
            RectF destRect = new RectF(0, 0, getWidth(), getHeight());
            originMatrix.setRectToRect(srcRect, destRect, Matrix.ScaleToFit.CENTER);
            blurMatrix.setRectToRect(blurRect, destRect, Matrix.ScaleToFit.CENTER);
            pathMatrix.setRectToRect(pathRect, destRect, Matrix.ScaleToFit.CENTER);
            // The fitted state marks the zoom-out limit and the area that panning must keep
            // covered.
            initMatrix.set(originMatrix);
            layoutDirty = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (originBitmap != null) {
            canvas.drawBitmap(originBitmap, originMatrix, null);
            // An offscreen layer lets SRC_IN combine the blurred image with the mask alone, not
            // with the original already on the canvas; restoring composites the result over the
            // original.
            int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(pathBitmap, pathMatrix, maskPaint);
            maskPaint.setXfermode(xfermode);
            canvas.drawBitmap(blurBitmap, blurMatrix, maskPaint);
            // Reset so the next mask draw, here or in getBlurredBitmap, uses normal blending.
            maskPaint.setXfermode(null);
            canvas.restoreToCount(count);
        }
    }

    public Bitmap getBlurredBitmap() {
        // Same masking as onDraw but without the original: a view-sized bitmap, transparent except
        // where blur strokes remain, at the current pan and zoom.
        Bitmap blurredBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        blurredBitmap.eraseColor(0x00000000);
        Canvas blurredCanvas = new Canvas(blurredBitmap);
        blurredCanvas.drawBitmap(pathBitmap, pathMatrix, maskPaint);
        maskPaint.setXfermode(xfermode);
        blurredCanvas.drawBitmap(blurBitmap, blurMatrix, maskPaint);
        maskPaint.setXfermode(null);
        return blurredBitmap;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view still pans and zooms through onTouchEvent but never draws strokes.
        disabled = !enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return false;
        }
        if (disabled) {
            return onMultiTouch(event);
        }

        // A second finger switches the gesture to pan and zoom; only ACTION_UP or ACTION_CANCEL
        // resets multiTouch, so lifting one finger does not resume drawing mid-gesture.
        if (!multiTouch && event.getPointerCount() == 2) {
            beginDrag(event);
            multiTouch = true;
        }

        return multiTouch ? onMultiTouch(event) : onModeTouch(event);
    }

    private boolean onModeTouch(MotionEvent event) {
        boolean handled = true;
        switch (mode) {
            case 0:
                handled = onBlurTouch(event);
                break;
            case 1:
                handled = onBrushTouch(event);
                break;
        }
        return handled;
    }

    private boolean onBlurTouch(MotionEvent event) {
        boolean handled = true;
        // The action is not masked, so pointer down and up events fall to the default branch.
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture becomes its own undo entry.
                startBlurPath(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                extendBlurPath(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                handled = super.onTouchEvent(event);
        }
        return handled;
    }

    private void startBlurPath(float x, float y) {
        blurPaths = new ArrayList<>();
        undoRedo.push(new PathMode(blurPaths, PathMode.TYPE_BLUR));
        notifyHistory();
        lastX = x;
        lastY = y;
    }

    /**
     * 绘制当前绘制的线段
     */
    private void extendBlurPath(float x, float y) {
        // Each move adds a separate segment from the previous point, converted from view to
        // pathBitmap coordinates, so the stroke stays fixed to the image after later pans and
        // zooms.
        Path path = new Path();
        path.moveTo(lastX, lastY);
        path.lineTo(x, y);
        pathMatrix.invert(inverseMatrix);
        path.transform(inverseMatrix);
        blurPaths.add(path);
        pathCanvas.drawPath(path, blurPaint);
        lastX = x;
        lastY = y;
    }

    private boolean onBrushTouch(MotionEvent event) {
        boolean handled = true;
        int action = event.getAction();
        rawPoint[0] = event.getX();
        rawPoint[1] = event.getY();
        // The point is mapped before building the path, so brushPath is kept in pathBitmap
        // coordinates.
        pathMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(mappedPoint, rawPoint);
        float x = mappedPoint[0];
        float y = mappedPoint[1];
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startBrushPath(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                extendBrushPath(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                handled = super.onTouchEvent(event);
        }
        return handled;
    }

    private void startBrushPath(float x, float y) {
        // A brush gesture is one growing Path stored as the single item of its undo entry.
        brushPath = new Path();
        brushPath.moveTo(x, y);

        List<Path> brushPathObj = new ArrayList<>();
        brushPathObj.add(brushPath);
        undoRedo.push(new PathMode(brushPathObj, PathMode.TYPE_BRUSH));
        notifyHistory();
    }

    private void extendBrushPath(float x, float y) {
        brushPath.lineTo(x, y);
        // The whole path is redrawn on each move; areas already erased simply stay erased.
        pathCanvas.drawPath(brushPath, clearPaint);
    }

    private boolean onMultiTouch(MotionEvent event) {
        // The scale detector sees every event first; translation below runs on the same events.
        scaleDetector.onTouchEvent(event);
        boolean handled = true;
        // Masked so pointer up events carrying an index are recognized.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                beginDrag(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Translation follows only the pointer in activePointerId; zoom comes from the
                // detector.
                dragImage(event);
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // fall through
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                multiTouch = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;
            default:
                handled = super.onTouchEvent(event);
        }
        return handled;
    }

    private void beginDrag(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        // When a second finger triggers pan mode, pointer 0's position becomes the drag anchor.
        activePointerId = event.getPointerId(0);
        callback.onDragStart();
    }

    private void dragImage(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);

        float dx = x - lastTouchX;
        float dy = y - lastTouchY;
        RectF imageRect = getRectF();
        // Axes where the displayed image is no larger than the view are locked, e.g. a
        // 900-pixel-wide image in a 1080-pixel view cannot move horizontally.
        if (imageRect.width() <= getWidth()) {
            dx = 0;
        }

        if (imageRect.height() <= getHeight()) {
            dy = 0;
        }

        originMatrix.postTranslate(dx, dy);
        blurMatrix.postTranslate(dx, dy);
        pathMatrix.postTranslate(dx, dy);
        callback.onTranslate(dx, dy);
        lastTouchX = x;
        lastTouchY = y;
        // Pulls the image back if an edge moved inside the initially fitted rectangle.
        clampTranslation();
    }

    private void handlePointerUp(MotionEvent event) {
        final int pointerIndex =
                (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = event.getX(newPointerIndex);
            lastTouchY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    RectF currentRect = new RectF();

    /**
     * Returns the shared currentRect, overwritten on every call.
     */
    private RectF getRectF() {
        currentRect.set(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        originMatrix.mapRect(currentRect);
        return currentRect;
    }

    RectF initRect = new RectF();

    /**
     * Shifts all three matrices so the image covers initRect again; e.g. with initRect.left at 0
     * and the image's left edge moved to 30, dx becomes -30. When both tests on an axis hold, the
     * right or bottom value wins.
     */
    private void clampTranslation() {
        initRect.set(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        initMatrix.mapRect(initRect);
        currentRect.set(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        originMatrix.mapRect(currentRect);

        float dy = 0, dx = 0;
        if (currentRect.left > initRect.left) {
            dx = initRect.left - currentRect.left;
        }
        if (currentRect.right < initRect.right) {
            dx = initRect.right - currentRect.right;
        }

        if (currentRect.top > initRect.top) {
            dy = initRect.top - currentRect.top;
        }
        if (currentRect.bottom < initRect.bottom) {
            dy = initRect.bottom - currentRect.bottom;
        }

        originMatrix.postTranslate(dx, dy);
        blurMatrix.postTranslate(dx, dy);
        pathMatrix.postTranslate(dx, dy);
        callback.onTranslate(dx, dy);
    }

    /**
     * Relayout happens only when the size differs from the previous bitmap, so a same-size
     * replacement keeps the current pan, zoom and strokes; bitmap must be non-null.
     */
    public void setBitmaps(Bitmap bitmap, Bitmap blurBitmap) {
        int oldWidth = originBitmap == null ? 0 : originBitmap.getWidth();
        int oldHeight = originBitmap == null ? 0 : originBitmap.getHeight();
        originBitmap = bitmap;
        this.blurBitmap = blurBitmap;
        if (oldWidth != originBitmap.getWidth() || oldHeight != originBitmap.getHeight()) {
            layoutDirty = true;
            requestLayout();
        }
        invalidate();
    }

    public Bitmap getOriginBitmap() {
        return originBitmap;
    }

    public Matrix getOriginMatrix() {
        return originMatrix;
    }

    /**
     * On-screen image rectangle clipped to the view, from translation and x scale; fitting and
     * pinch both scale equally. Example: translate x -100, scale 2, width 600 spans -100..1100,
     * giving left 0 and right min(view width, 1100); never less than 1 pixel per side.
     */
    public Rect getBounds() {
        int x = (int) MatrixUtil.getTranslateX(originMatrix);
        int y = (int) MatrixUtil.getTranslateY(originMatrix);
        float scale = MatrixUtil.getScaleX(originMatrix);
        int width = (int) (scale * originBitmap.getWidth());
        int height = (int) (scale * originBitmap.getHeight());

        Rect rect = new Rect();
        rect.left = Math.max(0, x);
        rect.top = Math.max(0, y);
        rect.right = Math.min(getWidth(), Math.max(rect.left + 1, x + width));
        rect.bottom = Math.min(getHeight(), Math.max(rect.top + 1, y + height));
        return rect;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Stack.pop throws EmptyStackException on an empty stack, so callers rely on canUndo and
     * canRedo from onHistoryChanged.
     */
    public void undo() {
        undoRedo.undo();
        notifyHistory();
        redrawPaths();
        invalidate();
    }

    public void redo() {
        undoRedo.redo();
        notifyHistory();
        redrawPaths();
        invalidate();
    }

    private void notifyHistory() {
        callback.onHistoryChanged(undoRedo.canUndo(), undoRedo.canRedo());
    }

    /**
     * Rebuilds the mask from scratch, replaying entries oldest first, since an erase stroke only
     * removes blur drawn before it.
     */
    private void redrawPaths() {
        Stack<PathMode> pathModes = undoRedo.getHistory();
        clearCanvas(pathCanvas);
        for (PathMode pathMode : pathModes) {
            Paint paint = pathMode.type == PathMode.TYPE_BLUR ? blurPaint : clearPaint;
            for (Path path : pathMode.paths) {
                pathCanvas.drawPath(path, paint);
            }
        }
    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private static class UndoRedo<T> {
        private Stack<T> undoStack;
        private Stack<T> redoStack;

        public UndoRedo() {
            undoStack = new Stack<>();
            redoStack = new Stack<>();
        }

        /**
         * A new action discards everything that could be redone.
         */
        public void push(T value) {
            redoStack.clear();
            undoStack.push(value);
        }

        public void undo() {
            redoStack.push(undoStack.pop());
        }

        public void redo() {
            undoStack.push(redoStack.pop());
        }

        /**
         * Returns the live stack; iteration runs from bottom to top, oldest first.
         */
        public Stack<T> getHistory() {
            return undoStack;
        }

        public boolean canUndo() {
            return !undoStack.isEmpty();
        }

        public boolean canRedo() {
            return !redoStack.isEmpty();
        }
    }

    public interface Callback {
        void onHistoryChanged(boolean canUndo, boolean canRedo);

        void onScaleStart();

        void onScale(float factor);

        void onTranslate(float dx, float dy);

        void onDragStart();
    }

    private static class PathMode {
        public static final int TYPE_BLUR = 0;
        public static final int TYPE_BRUSH = 1;
        List<Path> paths;
        int type;

        PathMode(List<Path> paths, int type) {
            this.paths = paths;
            this.type = type;
        }
    }

    /**
     * 缩放处理：只允许图片变大
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            callback.onScaleStart();
            return super.onScaleBegin(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamp example: current scale 1.2, initial 1.0, factor 0.5 gives 0.6, below 1.0, so
            // factor becomes 1.0 / 1.2 ≈ 0.83 and the result lands exactly on the initial scale.
            float factor = detector.getScaleFactor();
            // 上次产生的变换矩阵
            float oldFactor = MatrixUtil.getScaleX(originMatrix);
            float initFactor = MatrixUtil.getScaleX(initMatrix);

            // 不能小于初始值
            if (oldFactor * factor < initFactor) {
                factor = initFactor / oldFactor;
            }

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            RectF imageRect = getRectF();
            // On an axis where the image fits the view, zoom pivots on the view center so the
            // image stays centered.
            if (imageRect.width() <= getWidth()) {
                focusX = getWidth() / 2;
            }

            if (imageRect.height() <= getHeight()) {
                focusY = getHeight() / 2;
            }

            originMatrix.postScale(factor, factor, focusX, focusY);
            blurMatrix.postScale(factor, factor, focusX, focusY);
            pathMatrix.postScale(factor, factor, focusX, focusY);
            callback.onScale(factor);
            return true;
        }
    }

    private static class MatrixUtil {
        /**
         * Each helper copies the matrix into a new nine-value array and reads one entry.
         */
        public static float getScaleX(Matrix matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        public static float getTranslateX(Matrix matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
            return values[Matrix.MTRANS_X];
        }

        public static float getTranslateY(Matrix matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
            return values[Matrix.MTRANS_Y];
        }
    }
}
