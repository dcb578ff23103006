/*
 * Tracks a crop rectangle in the image's display units as left, top, right and bottom edges inside
 * imageSize, with viewSize as the smallest size the drag clamps allow. The rectangle starts as the
 * whole image, and setScopeType or setSizeLimit choose an optional width:height ratio and recentre
 * the largest rectangle that fits it. drag turns a pointer delta on one of eight handles into edge
 * changes. Corners project the delta onto the ratio vector and then clamp it to the image and the
 * minimum size. Edges clamp first and then move the two perpendicular edges by half the matching
 * amount to keep the ratio, while moveBy translates the whole box inside the image.
 */
package com.torbelor.model.ps.imageedit;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

public class ImageCropScope {
    /**
     * The bounds the edges are clamped to; edges use the same units as this size.
     */
    private final JalvitiaSize imageSize;
    /**
     * Minimum crop size; the drag clamps measure the remaining slack against it.
     */
    private final JalvitiaSize viewSize;
    // 剪裁时默认大小为图像大小
    private int cropLeft = 0;
    private int cropTop = 0;
    private int cropRight = 0;
    private int cropBottom = 0;
    /**
     * Zero ratios mean no ratio constraint, so a new scope starts free.
     */
    private SizeLimit sizeLimit = new SizeLimit(0, 0);

    /**
     * 拖动的相对距离，向右为X轴正方向，向下为Y轴正方向
     */
    private JalvitiaPoint dragPoint
            = new JalvitiaPoint(0, 0);

    /**
     * Starts with the crop covering the whole image and no ratio limit.
     */
    public ImageCropScope(JalvitiaSize imageSize, JalvitiaSize viewSize) {
        this.imageSize = imageSize;
        this.viewSize = viewSize;

        cropRight = imageSize.getWidth();
        cropBottom = imageSize.getHeight();
    }

    /**
     * The eight drag handles: four corners and four edges, named by the side or sides they move.
     */
    public enum OperateBar{
        LEFT_TOP,
        TOP,
        RIGHT_TOP,
        LEFT,
        RIGHT,
        LEFT_BOTTOM,
        BOTTOM,
        RIGHT_BOTTOM,
    }

    /**
     * A width:height ratio constraint, valid only when both parts are nonzero.
     */
    private static class SizeLimit {
        private final boolean valid;
        private final int widthRatio;
        private final int heightRatio;
        private final double diagonal;
        private final double angle;
        private final double mirrorAngle;

        public SizeLimit(int widthRatio, int heightRatio) {
            valid = widthRatio != 0 && heightRatio != 0;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
            // Length of the ratio vector, e.g. 5 for 4:3; projectOntoLimit divides by it to get a
            // scalar projection.
            diagonal = Math.sqrt(
                    widthRatio * widthRatio + heightRatio * heightRatio);
            // Direction of the ratio vector, e.g. atan(3/4) ≈ 0.6435 rad for 4:3; mirrorAngle is
            // its negative and serves the "/" corners.
            angle = Math.atan((double) heightRatio / widthRatio);
            mirrorAngle = Math.atan(-((double) heightRatio / widthRatio));
        }

        boolean isValid() {
            return valid;
        }

        /**
         * 返回比矩形的带符号的边，"\" 方向时为正值，"/"方向时为负值
         */
        int getSignedHeight(OperateBar operateBar) {
            // RIGHT_TOP and LEFT_BOTTOM grow the box along "/", where the x and y deltas have
            // opposite signs; e.g. for 4:3 a RIGHT_TOP delta follows (4, -3), moving right by 4
            // and up by 3.
            return (operateBar == OperateBar.RIGHT_TOP
                    || operateBar == OperateBar.LEFT_BOTTOM)
                    ? -heightRatio : heightRatio;
        }

        /**
         * Matches getSignedHeight's sign, so cos and sin of this angle rebuild a delta along the
         * same diagonal.
         */
        double getAngle(OperateBar operateBar) {
            return (operateBar == OperateBar.RIGHT_TOP
                    || operateBar == OperateBar.LEFT_BOTTOM)
                    ? mirrorAngle : angle;
        }
    }

    /**
     * 剪裁框的大小类型，有限制或自由
     */
    public enum ScopeType {
        /**
         * FREE turns into a SizeLimit with zero ratios, which isValid reports as no constraint.
         */
        FREE(0, 0),
        ONE_ONE(1, 1),
        FORE_THREE(4, 3),;

        /**
         * 宽高比
         */
        private final int x;
        private final int y;
        private final int negativeY;
        private final double diagonal;
        private final double angle;
        private final double negativeAngle;

        ScopeType(int x, int y) {
            this.x = x;
            this.y = y;
            negativeY = -y;
            diagonal = Math.sqrt(x * x + y * y);
            angle = Math.atan((double) y / x);
            negativeAngle = Math.atan((double) negativeY / x);
        }
    }

    private SizeLimit toSizeLimit(ScopeType scopeType) {
        return new SizeLimit(scopeType.x, scopeType.y);
    }

    /**
     * Takes an arbitrary width:height ratio and, like setScopeType, replaces the current rectangle
     * with a centred one.
     */
    public void setSizeLimit(int width, int height) {
        this.sizeLimit = new SizeLimit(width, height);
        updateCropRect();
    }

    /**
     * 设置剪裁框的比例
     */
    public void setScopeType(ScopeType scopeType) {
        sizeLimit = toSizeLimit(scopeType);

        // The rectangle is rebuilt after the limit changes, because the edge and corner maths in
        // drag assume the current box already has the limit's ratio.
        updateCropRect();
    }

    /**
     * Fits the largest rectangle of the limit's ratio into the image and centres it, or resets to
     * the full image when the ratio is not valid.
     */
    private void updateCropRect() {
        if (sizeLimit.isValid()) {
            int maxWidth = imageSize.getWidth();
            int maxHeight = imageSize.getHeight();
            // Cross-multiplying compares the ratios without division; true when the image is
            // relatively wider, so the full height is kept. Example: an 800x600 image with 1:1
            // gives 800 >= 600, cropWidth 600, left 100, right 700.
            if (sizeLimit.heightRatio * maxWidth >= sizeLimit.widthRatio * maxHeight) {
                // 以高度为标准
                int cropWidth = sizeLimit.widthRatio * maxHeight / sizeLimit.heightRatio;
                cropLeft = (maxWidth - cropWidth) / 2;
                cropTop = 0;
                // Right uses the same truncated half margin as left, so an odd margin makes the
                // box one unit wider than cropWidth; e.g. width 801 with cropWidth 600 gives left
                // 100 and right 701.
                cropRight = maxWidth - (maxWidth - cropWidth) / 2;
                cropBottom = maxHeight;
            } else {
                // 以宽度为标准
                int cropHeight = sizeLimit.heightRatio * maxWidth / sizeLimit.widthRatio;
                cropLeft = 0;
                cropTop = (maxHeight - cropHeight) / 2;
                cropRight = maxWidth;
                cropBottom = maxHeight - (maxHeight - cropHeight) / 2;
            }
        } else {
            cropLeft = 0;
            cropTop = 0;
            cropRight = imageSize.getWidth();
            cropBottom = imageSize.getHeight();
        }
    }

    /**
     * 拖动剪裁框的某个点改变剪裁框大小
     *
     * @param operateBar 拖动的点
     * @param dx         拖动的相对距离 X 轴
     * @param dy         拖动的相对距离 Y 轴
     */
    public void drag(OperateBar operateBar, int dx, int dy) {
        // 拖动点
        dragPoint.setLocation(dx, dy);
        // 只改一个轴的方向需要另一个轴为 0
        dragPoint = zeroAxis(operateBar, dragPoint);

        // 先对四个角做特殊处理
        if (operateBar == OperateBar.LEFT_TOP || operateBar == OperateBar.RIGHT_TOP || operateBar == OperateBar.RIGHT_BOTTOM
                || operateBar == OperateBar.LEFT_BOTTOM) {
            // 有限制的角投影到限制的矢量上
            dragPoint = projectOntoLimit(operateBar, sizeLimit, dragPoint);
            // 投影成功后再裁剪过大的拖动点
            dragPoint = clampToBounds(operateBar, dragPoint);
            // 调整 Rect
            switch (operateBar) {
                // Each corner moves its two adjacent edges by the clamped delta; x grows rightward
                // and y downward, so LEFT_TOP with (10, 10) shrinks the box from the top-left.
                case LEFT_TOP:
                    adjustLeft(dragPoint.getX());
                    adjustTop(dragPoint.getY());
                    break;
                case LEFT_BOTTOM:
                    adjustLeft(dragPoint.getX());
                    adjustBottom(dragPoint.getY());
                    break;
                // For 4:3 the projected RIGHT_TOP delta lies along (4, -3): right moves out by 4
                // and top moves up by 3, so both sides grow together.
                case RIGHT_TOP:
                    adjustRight(dragPoint.getX());
                    adjustTop(dragPoint.getY());
                    break;
                case RIGHT_BOTTOM:
                    adjustRight(dragPoint.getX());
                    adjustBottom(dragPoint.getY());
                    break;
            }
        } else {
            // The helpers mutate and return the same JalvitiaPoint held in dragPoint. Edges are
            // clamped first, so the limits already allow for the paired sides shifting by half.
            dragPoint = clampPoint(operateBar, dragPoint);
            // 边
            int mDx = 0;
            // Both are set by every edge case below before use.
            int mDy = 0;
            switch (operateBar) {
                // A downward top drag of mDy shrinks the height, so the width shrinks by mDy*w/h,
                // split over both sides; e.g. 4:3 with mDy 30 gives mDx 40, left +20, right -20.
                case TOP:
                    // 正值为截取的高度
                    mDy = dragPoint.getY();
                    adjustTop(mDy);
                    // 另一个边随着长宽比矩形同步变化
                    mDx = Math.round((float) mDy * sizeLimit.widthRatio / sizeLimit.getSignedHeight(operateBar));
                    adjustLeft(mDx / 2);
                    adjustRight(-mDx / 2);
                    break;
                // Signs mirror TOP: a positive mDy lowers the bottom and grows the box, so left
                // moves out by -mDx/2 and right by +mDx/2.
                case BOTTOM:
                    mDy = dragPoint.getY();
                    adjustBottom(mDy);
                    mDx = Math.round((float) mDy * sizeLimit.widthRatio / sizeLimit.getSignedHeight(operateBar));
                    // Halving truncates toward zero, so an odd mDx changes the width by one less
                    // than mDx, e.g. 41 gives -20 and +20.
                    adjustLeft(-mDx / 2);
                    adjustRight(mDx / 2);
                    break;
                // e.g. 4:3 with mDx 40 gives mDy 30: top +15 and bottom -15, so the box keeps its
                // vertical centre.
                case LEFT:
                    mDx = dragPoint.getX();
                    adjustLeft(mDx);
                    // 另一个边随着长宽比矩形同步变化
                    mDy = Math.round((float) mDx * sizeLimit.getSignedHeight(operateBar) / sizeLimit.widthRatio);
                    adjustTop(mDy / 2);
                    adjustBottom(-mDy / 2);
                    break;
                // Mirror of LEFT: a positive mDx widens the box to the right and the height grows
                // by the same ratio, split over top and bottom.
                case RIGHT:
                    mDx = dragPoint.getX();
                    adjustRight(mDx);
                    mDy = Math.round((float) mDx * sizeLimit.getSignedHeight(operateBar) / sizeLimit.widthRatio);
                    adjustTop(-mDy / 2);
                    adjustBottom(mDy / 2);
                    break;
            }
        }
    }

    /**
     * 整个剪裁框平移
     *
     * @param dx 每次平移的距离
     * @param dy 每次平移的距离
     */
    public void moveBy(int dx, int dy) {
        // 防止越界，平移距离限制在图片范围之内
        int minDx = 0 - cropLeft;
        int maxDx = imageSize.getWidth() - cropRight;
        int minDy = 0 - cropTop;
        int maxDy = imageSize.getHeight() - cropBottom;
        // Both axes are clamped before any edge moves, so all four edges shift by the same amount
        // and the box keeps its size.
        int moveX = Math.min(maxDx, Math.max(minDx, dx));
        int moveY = Math.min(maxDy, Math.max(minDy, dy));

        cropLeft += moveX;
        cropTop += moveY;
        cropRight += moveX;
        cropBottom += moveY;
    }

    /**
     * 把点裁剪到一定范围之内
     */
    private JalvitiaPoint clampPoint(OperateBar operateBar, JalvitiaPoint point) {
        // 点可以移动的范围
        int minX = Integer.MIN_VALUE;
        int maxX = Integer.MAX_VALUE;
        int minY = Integer.MIN_VALUE;
        int maxY = Integer.MAX_VALUE;
        // 剪裁框比最小大小多出的宽高
        int curWidth = cropRight - viewSize.getWidth() - cropLeft;
        int curHeight = cropBottom - viewSize.getHeight() - cropTop;
        switch (operateBar) {
            // The top may rise to the image top (minY = -cropTop) and move down until the height
            // slack is used up.
            case TOP:
                minY = 0 - cropTop;
                // With a ratio, rising by d also widens the box by d*w/h over both sides, so the
                // smaller side margin m caps it; e.g. 4:3 with margins 40 and 60 gives
                // -round(40*3/4)*2 = -60.
                if (sizeLimit.isValid()) {
                    // 向上不超出图片顶部，宽度同步变化时也不超出图片左右
                    minY = Math.max(minY,
                            - Math.round((float) Math.min(cropLeft, imageSize.getWidth() - cropRight)
                                    * sizeLimit.getSignedHeight(operateBar) / sizeLimit.widthRatio) * 2);
                    // 向下最多缩小到最小剪裁宽度对应的高度
                    maxY = Math.min(curHeight, Math.round(
                            ((float) curWidth * sizeLimit.getSignedHeight(operateBar) / sizeLimit.widthRatio)));
                } else {
                    // With no ratio only the minimum height limits how far the top moves down.
                    maxY = curHeight;
                }
                break;
            // Mirror of TOP: minY is the negated height slack and maxY is the room below the box.
            case BOTTOM:
                minY = -curHeight;
                maxY = imageSize.getHeight() - cropBottom;
                if (sizeLimit.isValid()) {
                    // The smaller side margin caps downward growth, because the width grows on
                    // both sides at once.
                    int dMinY = Math.min(cropLeft, imageSize.getWidth() - cropRight);
                    // 向上最多缩小到最小剪裁宽度对应的高度
                    minY = Math.max(minY,
                            -Math.round((float) curWidth * sizeLimit.getSignedHeight(operateBar) / sizeLimit.widthRatio));
                    // 向下不超出图片底部，宽度同步变化时也不超出图片左右
                    maxY = Math.min(maxY,
                            Math.round((float) dMinY * sizeLimit.getSignedHeight(operateBar) / sizeLimit.widthRatio) * 2);
                }
                break;
            // Same rules as TOP with the axes swapped; e.g. 4:3 with a smallest vertical margin of
            // 30 gives minX = -round(30*4/3)*2 = -80.
            case LEFT:
                minX = 0 - cropLeft;
                if (sizeLimit.isValid()) {
                    int dMinX = Math.min(cropTop, imageSize.getHeight() - cropBottom);
                    // 向左不超出图片左边，高度同步变化时也不超出图片上下
                    minX = Math.max(minX,
                            -Math.round((float) dMinX * sizeLimit.widthRatio / sizeLimit.getSignedHeight(operateBar)) * 2);
                    // 向右最多缩小到最小剪裁大小
                    maxX = Math.min(curWidth, Math.round((float) curHeight * sizeLimit.widthRatio / sizeLimit.getSignedHeight(operateBar)));
                } else {
                    maxX = curWidth;
                }
                break;
            // Mirror of LEFT: minX is the negated width slack and maxX is the room right of the
            // box.
            case RIGHT:
                minX = -curWidth;
                maxX = imageSize.getWidth() - cropRight;
                if (sizeLimit.isValid()) {
                    int dMaxX = Math.min(cropTop, imageSize.getHeight() - cropBottom);
                    // 往左拖最大只能拖到 viewSize 处
                    minX = Math.max(minX,
                            -(Math.round((float) curHeight * sizeLimit.widthRatio / sizeLimit.getSignedHeight(operateBar))));
                    // 向右不超出图片右边，高度同步变化时也不超出图片上下
                    maxX = Math.min(maxX,
                            Math.round((float) dMaxX * sizeLimit.widthRatio / sizeLimit.getSignedHeight(operateBar)) * 2);
                }
                break;
        }

        // The point is changed in place only where a limit is exceeded, and the same instance is
        // returned.
        if (point.getX() > maxX) {
            point.setX(maxX);
        }
        if (point.getX() < minX) {
            point.setX(minX);
        }
        if (point.getY() > maxY) {
            point.setY(maxY);
        }
        if (point.getY() < minY) {
            point.setY(minY);
        }

        return point;
    }

    /**
     * The adjust methods add to an edge with no checks; drag clamps the delta before calling them.
     */
    private void adjustBottom(int dy) {
        cropBottom += dy;
    }

    private void adjustTop(int dy) {
        cropTop += dy;
    }

    private void adjustLeft(int dx) {
        cropLeft += dx;
    }

    private void adjustRight(int dx) {
        cropRight += dx;
    }

    /**
     * Edges are absolute positions in display units; right and bottom are not distances from the
     * far side.
     */
    public int getCropLeft() {
        return cropLeft;
    }

    public int getCropTop() {
        return cropTop;
    }

    public int getCropRight() {
        return cropRight;
    }

    public int getCropBottom() {
        return cropBottom;
    }


    /**
     * 只用改变单个轴的位置，剪裁框的边只能沿着左右或上下移动，限制另一个轴移动为 0
     */
    JalvitiaPoint zeroAxis(OperateBar operateBar, JalvitiaPoint point) {
        // Corner handles hit no case and keep both components.
        switch (operateBar) {
            case LEFT:
            case RIGHT:
                point.setY(0);
                break;
            case BOTTOM:
            case TOP:
                point.setX(0);
                break;
        }

        return point;
    }

    /**
     * 将坐标投影到剪裁大小矢量上，实现剪裁框固定长宽比例变换
     */
    JalvitiaPoint projectOntoLimit(OperateBar operateBar,
                                SizeLimit sizeLimit,
                                JalvitiaPoint point) {
        // With no ratio the corner delta passes through unchanged, which gives free resizing.
        if (sizeLimit.isValid()) {
            // 点积
            double product = point.getX() * sizeLimit.widthRatio
                    + point.getY() * sizeLimit.getSignedHeight(operateBar);

            // 除以限制矢量的模，得到投影长度
            product /= sizeLimit.diagonal;

            // Scalar projection times the unit ratio vector; e.g. 4:3 RIGHT_BOTTOM with (10, 0):
            // dot 40, divided by 5 gives 8, and cos 0.8 and sin 0.6 give (6, 5).
            point.setLocation(
                    (int) Math.round(product * Math.cos(sizeLimit.getAngle(operateBar))),
                    (int) Math.round(product * Math.sin(sizeLimit.getAngle(operateBar))));
        }

        return point;
    }

    /**
     * 防止拖动剪裁框的角跑到图片之外
     */
    JalvitiaPoint clampToBounds(OperateBar operateBar, JalvitiaPoint point) {
        int maxX = Integer.MAX_VALUE;
        int minX = Integer.MIN_VALUE;
        int maxY = Integer.MAX_VALUE;
        int minY = Integer.MIN_VALUE;
        // 角不能拖出图片，剪裁框也不能小于 viewSize
        switch (operateBar) {
            // Left and top may move out to the image edge (negative) or in until the box reaches
            // viewSize (positive).
            case LEFT_TOP:
                minX = 0 - cropLeft;
                maxX = cropRight - viewSize.getWidth() - cropLeft;
                minY = 0 - cropTop;
                maxY = cropBottom - viewSize.getHeight() - cropTop;
                break;
            case LEFT_BOTTOM:
                minX = 0 - cropLeft;
                maxX = cropRight - viewSize.getWidth() - cropLeft;
                // 向上最多拖到剪裁框高度等于 viewSize 的高度
                minY = cropTop + viewSize.getHeight() - cropBottom;
                maxY = imageSize.getHeight() - cropBottom;
                break;
            // Right may move out to the image's right edge or in until the width equals viewSize;
            // top follows LEFT_TOP.
            case RIGHT_TOP:
                // 最左只能拖到和 viewSize.WIDTH 对齐处
                minX = cropLeft + viewSize.getWidth() - cropRight;
                maxX = imageSize.getWidth() - cropRight;
                minY = 0 - cropTop;
                maxY = cropBottom - viewSize.getHeight() - cropTop;
                break;
            case RIGHT_BOTTOM:
                // 最左只能拖到和 viewSize.WIDTH 对齐处
                minX = cropLeft + viewSize.getWidth() - cropRight;
                maxX = imageSize.getWidth() - cropRight;
                // 向上最多拖到剪裁框高度等于 viewSize 的高度
                minY = cropTop + viewSize.getHeight() - cropBottom;
                maxY = imageSize.getHeight() - cropBottom;
                break;
        }

        int x = point.getX();
        int y = point.getY();

        // With a ratio, clamping one axis recomputes the other from it so the delta stays on the
        // ratio line; e.g. 4:3 RIGHT_BOTTOM (8, 6) with maxX 4 becomes (4, 3).
        if (x < minX) {
            x = minX;
            if (sizeLimit.isValid()) {
                y = Math.round((float) x * sizeLimit.getSignedHeight(operateBar)
                        / sizeLimit.widthRatio);
            }
        }
        if (x > maxX) {
            x = maxX;
            if (sizeLimit.isValid()) {
                y = Math.round((float) x * sizeLimit.getSignedHeight(operateBar)
                        / sizeLimit.widthRatio);
            }
        }
        // The y checks run after the x checks and may clamp again and recompute x.
        if (minY > y) {
            y = minY;
            if (sizeLimit.isValid()) {
                x = Math.round((float) y * sizeLimit.widthRatio
                        / sizeLimit.getSignedHeight(operateBar));
            }
        }
        if (y > maxY) {
            y = maxY;
            if (sizeLimit.isValid()) {
                x = Math.round((float) y * sizeLimit.widthRatio
                        / sizeLimit.getSignedHeight(operateBar));
            }
        }

        // Overwrites the input point and returns it, like the other helpers that drag chains
        // through dragPoint.
        point.setLocation(x, y);

        return point;
    }
}
