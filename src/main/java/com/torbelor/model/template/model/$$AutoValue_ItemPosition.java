/*
 * Holds an immutable placement of an item: position, size and rotation as floats, plus an integer
 * start and end. It has no reference fields, so the constructor makes no checks and stores every
 * value as given, including NaN or negative sizes.
 */
package com.torbelor.model.template.model;

abstract class $$AutoValue_ItemPosition extends ItemPosition {

  private final float x;
  private final float y;
  private final float width;
  private final float height;
  private final float angle;
  private final int start;
  private final int end;

  $$AutoValue_ItemPosition(
      float x,
      float y,
      float width,
      float height,
      float angle,
      int start,
      int end) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.angle = angle;
    this.start = start;
    this.end = end;
  }

  @Override
  public float getX() {
    return x;
  }

  @Override
  public float getY() {
    return y;
  }

  @Override
  public float getWidth() {
    return width;
  }

  @Override
  public float getHeight() {
    return height;
  }

  @Override
  public float getAngle() {
    return angle;
  }

  @Override
  public int getStart() {
    return start;
  }

  @Override
  public int getEnd() {
    return end;
  }

  @Override
  public String toString() {
    return "ItemPosition{"
        + "x=" + x + ", "
        + "y=" + y + ", "
        + "w=" + width + ", "
        + "h=" + height + ", "
        + "angle=" + angle + ", "
        + "start=" + start + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItemPosition) {
      ItemPosition that = (ItemPosition) o;
      // Floats are compared by their bit patterns so that equals agrees with hashCode. As a
      // result, NaN equals NaN, while 0.0f and -0.0f are unequal even though == would treat them
      // as equal.
      return (Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX()))
          && (Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY()))
          && (Float.floatToIntBits(this.width) == Float.floatToIntBits(that.getWidth()))
          && (Float.floatToIntBits(this.height) == Float.floatToIntBits(that.getHeight()))
          && (Float.floatToIntBits(this.angle) == Float.floatToIntBits(that.getAngle()))
          && (this.start == that.getStart())
          && (this.end == that.getEnd());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same Float.floatToIntBits values as equals, so equal positions always hash alike.
    // The int start and end are mixed in unchanged.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(x);
    h *= 1000003;
    h ^= Float.floatToIntBits(y);
    h *= 1000003;
    h ^= Float.floatToIntBits(width);
    h *= 1000003;
    h ^= Float.floatToIntBits(height);
    h *= 1000003;
    h ^= Float.floatToIntBits(angle);
    h *= 1000003;
    h ^= start;
    h *= 1000003;
    h ^= end;
    return h;
  }

}
