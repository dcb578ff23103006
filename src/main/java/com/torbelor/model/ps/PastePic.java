/*
 * Base sticker state shared by all paste pictures: size, rotation, a scale that never drops below
 * a minimum, a center kept inside the board canvas, and a selection flag. The natural size is read
 * lazily through the subclass's `readSize` unless `setSize` supplied it. Selection and removal
 * call back into the owning board, which keeps its list and selection in step with this object.
 */
package com.torbelor.model.ps;

public abstract class PastePic implements IPastePic {

  private JalvitiaSize size;
  private float degree = 0;
  private float scale = 1;
  /**
   * Lower bound applied on every scale change; `PastePicFactory` lowers it for image stickers.
   */
  private float minScale = 0.25F;

  private final JalvitiaPoint center;
  private boolean selected = false;
  private final IPastePicBoard board;

  public PastePic(IPastePicBoard board) {
    center = new JalvitiaPoint(0, 0);
    this.board = board;
  }

  public void setMinScale(float minScale) {
    this.minScale = minScale;
  }

  @Override
  public void setDegree(float degree) {
    this.degree = degree;
  }

  @Override
  public float getDegree() {
    return degree;
  }

  /**
   * The size is read lazily once, then scaled and truncated to ints; e.g. 301×200 at scale 0.5
   * gives 150×100.
   */
  @Override
  public JalvitiaSize getScaledSize() {
    if (size == null) {
      size = readSize();
    }
    return new JalvitiaSize((int) (size.getWidth() * scale),
        (int) (size.getHeight() * scale));
  }

  @Override
  public JalvitiaSize getSize() {
    if (size == null) {
      size = readSize();
    }
    return size;
  }

  protected abstract JalvitiaSize readSize();

  @Override
  public void setSize(JalvitiaSize size) {
    this.size = size;
  }

  @Override
  public void setScale(float scaleRatio) {
    this.scale = scaleRatio;
    clampScale();
  }

  @Override
  public void scaleBy(float relativeScale) {
    scale *= relativeScale;
    clampScale();
  }

  private void clampScale() {
    // Only a lower bound is enforced; there is no maximum scale.
    scale = Math.max(scale, minScale);
  }

  @Override
  public float getScale() {
    return scale;
  }

  @Override
  public void moveBy(int x, int y) {
    center.translate(x, y);

    // The center is clamped to the range 0 to the canvas size on each axis. E.g. with canvas width
    // 500, center x 480 moved by 50 becomes 530, then it is pulled back by 30 to 500.
    if (center.getX() < 0) {
      center.translate(-center.getX(), 0);
    }

    if (center.getY() < 0) {
      center.translate(0, -center.getY());
    }

    // Requires the board to have a canvas size set, since it is read here without a null check.
    int shiftX = center.getX() - board.getCanvasSize().getWidth();
    if (shiftX > 0) {
      center.translate(-shiftX, 0);
    }

    int shiftY = center.getY() - board.getCanvasSize().getHeight();
    if (shiftY > 0) {
      center.translate(0, -shiftY);
    }
  }

  @Override
  public JalvitiaPoint getCenter() {
    return center;
  }

  @Override
  public void setSelected(boolean selected) {
    // The board is notified only on a false-to-true change. When `board.select` sets this flag
    // again, the flag is already true, so the nested call does not call back a second time.
    boolean toBeSelected = !this.selected && selected;
    this.selected = selected;
    if (toBeSelected) {
      board.select(this);
    }
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  @Override
  public void remove() {
    board.remove(this);
  }

  @Override
  public String toString() {
    return "PastePic{" +
        "degree=" + degree +
        ", selected=" + selected +
        ", size=" + size +
        ", center=" + center +
        '}';
  }
}
