package com.torbelor.model.ps;

import android.graphics.Bitmap;

/**
 * A pasted picture contains Text or Photo, who can be set on {@link IPastePicBoard}.
 */
public interface IPastePic extends IMove, IRotate, IScale {

  void setSize(JalvitiaSize size);

  /**
   * Select or deselect.
   * @param selected the flag of whether the pastePic is currently selected.
   */
  void setSelected(boolean selected);

  boolean isSelected();

  /**
   * @return Whether the pastePic is resizable.
   */
  boolean isResizable();

  /**
   * Flip horizontally.
   */
  void flip();

  boolean isFlipped();

  /**
   * @return Whether the pastePic is movable.
   */
  boolean isMovable();

  /**
   * Remove from the {@link IPastePicBoard}
   */
  void remove();

  /**
   * @return the scaled size.
   */
  JalvitiaSize getScaledSize();

  /**
   * The index may exceed getFrameCount. FileTarget passes output-frame indices unchanged, and
   * ImagePastePic wraps them.
   */
  Bitmap getFrame(int frameIndex);

  /**
   * Returns 1 for stills. FileTarget combines these counts by least common multiple.
   */
  int getFrameCount();

  JalvitiaSize getSize();
}
