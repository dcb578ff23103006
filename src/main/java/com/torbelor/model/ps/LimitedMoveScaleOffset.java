/*
 * Keeps a crop window of `viewSize`, centered at `center`, inside an image of `imageSize` by
 * clamping every move. For example, with image width 1000, view width 200 and center x 500, the
 * allowed x offset is -400 to 400, so the center stays between 100 and 900.
 */
package com.torbelor.model.ps;

public class LimitedMoveScaleOffset implements IMove, IScaleOffset {
  /**
   * 图片矩形限制的移动区域
   */
  private JalvitiaSize imageSize;
  /**
   * 图片位于其上被裁剪的view的矩形
   */
  private JalvitiaSize viewSize;

  private JalvitiaPoint center;

  public LimitedMoveScaleOffset(JalvitiaSize imageSize, JalvitiaSize viewSize, JalvitiaPoint center) {
    this.imageSize = imageSize;
    this.viewSize = viewSize;
    this.center = center;
  }

  @Override public void moveBy(int x, int y) {
    // `left`/`top` are the most negative offsets allowed and `right`/`bottom` the most positive;
    // each axis is clamped independently.
    int left = viewSize.getWidth() / 2 - center.getX();
    int right = imageSize.getWidth() - center.getX() - viewSize.getWidth() / 2;
    int top = viewSize.getHeight() / 2 - center.getY();
    int bottom = imageSize.getHeight() - center.getY() - viewSize.getHeight() / 2;
    x = Math.min(right, Math.max(left, x));
    y = Math.min(bottom, Math.max(top, y));

    // The stored point is mutated in place, so anyone holding the object returned by `getCenter`
    // sees the move.
    center.translate(x, y);
  }

  @Override public JalvitiaPoint getCenter() {
    return center;
  }
}
