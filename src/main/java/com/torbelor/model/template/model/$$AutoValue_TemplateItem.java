/*
 * Holds an immutable template item: an integer type, a required list of ItemPosition values and an
 * optional ItemStyle. Positions are null-checked at construction. A null style is allowed and
 * equals only another null style.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_TemplateItem extends TemplateItem {

  private final int type;
  private final List<ItemPosition> positions;
  private final ItemStyle style;

  $$AutoValue_TemplateItem(
      int type,
      List<ItemPosition> positions,
      @Nullable ItemStyle style) {
    this.type = type;
    if (positions == null) {
      throw new NullPointerException("Null positions");
    }
    this.positions = positions;
    this.style = style;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public List<ItemPosition> getPositions() {
    return positions;
  }

  @Nullable
  @Override
  public ItemStyle getStyle() {
    return style;
  }

  @Override
  public String toString() {
    return "TemplateItem{"
        + "type=" + type + ", "
        + "positions=" + positions + ", "
        + "style=" + style
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateItem) {
      TemplateItem that = (TemplateItem) o;
      return (this.type == that.getType())
          && (this.positions.equals(that.getPositions()))
          && ((this.style == null) ? (that.getStyle() == null) : this.style.equals(that.getStyle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    // positions.hashCode follows the List contract and combines each element's hash in order, so
    // reordering the positions usually changes the hash.
    h ^= positions.hashCode();
    h *= 1000003;
    h ^= (style == null) ? 0 : style.hashCode();
    return h;
  }

}
