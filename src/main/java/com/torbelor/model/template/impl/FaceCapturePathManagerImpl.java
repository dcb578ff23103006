/*
 * Records a stroke as an Android Path, drawn with a paint that erases whatever lies under it, and
 * tracks the box the stroke covers. moveTo starts a fresh path, and lineTo and lineToAndClose
 * extend it; each of the three widens the min/max bounds. getTopLeft and getSize turn those bounds
 * into a region padded by the scaled stroke width. setClipSize must be called before getSize, and
 * setScale keeps the padding in step with the drawn width.
 */
package com.torbelor.model.template.impl;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.IFaceCapturePathManager;

public class FaceCapturePathManagerImpl implements IFaceCapturePathManager {

    private final Path path;
    private final Paint paint;

    /**
     * 在原始图片中，当前画线点到四周最远的距离
     */
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;

    /**
     * 原始笔触宽度
     */
    private int strokeWidth;

    /**
     * 在当前的缩放级别中，原始笔触宽度转换为现有宽度后的px值
     */
    private int scaledStrokeWidth;

    /**
     * These stay at -1 until setClipSize; getSize uses the right and bottom values as upper
     * limits, so without that call its right and bottom edges become -1.
     */
    private int clipLeft = -1;
    private int clipRight = -1;
    private int clipTop = -1;
    private int clipBottom = -1;

    public FaceCapturePathManagerImpl(int strokeWidth) {
        this.path = new Path();
        this.strokeWidth = strokeWidth;
        this.scaledStrokeWidth = strokeWidth;

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // DST_OUT with an opaque color clears the destination pixels under the stroke instead of
        // painting red.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        resetBounds();
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public JalvitiaPoint getTopLeft() {
        // Pads the bounds by one stroke width and clamps at zero: minX 50 with width 20 gives 30,
        // and minX 10 gives 0.
        return new JalvitiaPoint(
            Math.max(0, minX - scaledStrokeWidth),
            Math.max(0, minY - scaledStrokeWidth)
        );
    }

    @Override
    public JalvitiaSize getSize() {
        int left = Math.max(0, minX - scaledStrokeWidth);
        int top = Math.max(0, minY - scaledStrokeWidth);
        // Caps the padded edges at the clip size: minX 10, maxX 200, width 20 and clip width 180
        // give left 0 and right min(180, 220) = 180, so the width is 180.
        int right = Math.min(clipRight, maxX + scaledStrokeWidth);
        int bottom = Math.min(clipBottom, maxY + scaledStrokeWidth);

        return new JalvitiaSize(right - left, bottom - top);
    }

    @Override
    public void resetBounds() {
        // Sentinel extremes let the first updateBounds call set both min and max from that point.
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
    }

    @Override
    public void setClipSize(JalvitiaSize jalvitiaSize) {
        clipLeft = 0;
        clipTop = 0;
        clipRight = jalvitiaSize.getWidth();
        clipBottom = jalvitiaSize.getHeight();
    }

    @Override
    public void setScale(float currentScaleFactor) {
        // Dividing keeps the on-screen stroke the same at any zoom, and the result is truncated to
        // int: width 30 at scale 2 gives 15, and at scale 4 gives 7.
        scaledStrokeWidth = (int) (strokeWidth / currentScaleFactor);
        paint.setStrokeWidth(scaledStrokeWidth);
    }

    @Override
    public void moveTo(PointF pointF) {
        // Only the path is reset here; the bounds keep growing across strokes until resetBounds is
        // called.
        path.reset();
        path.moveTo(pointF.x, pointF.y);
        updateBounds(pointF);
    }

    @Override
    public void lineTo(PointF pointF) {
        path.lineTo(pointF.x, pointF.y);
        updateBounds(pointF);
    }

    @Override
    public void lineToAndClose(PointF pointF) {
        path.lineTo(pointF.x, pointF.y);
        path.close();
        updateBounds(pointF);
    }

    private void updateBounds(PointF pointF) {
        int x = (int) pointF.x;
        int y = (int) pointF.y;

        if (x < minX) {
            minX = x;
        }

        if (x > maxX) {
            maxX = x;
        }

        if (y < minY) {
            minY = y;
        }

        if (y > maxY) {
            maxY = y;
        }
    }
}
