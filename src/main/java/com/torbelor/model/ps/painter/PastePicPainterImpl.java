/*
 * Holds the board and bitmap target it is built with; the board field is package-visible so
 * PastePicDrawer can read canvas size and pictures through it.
 */
package com.torbelor.model.ps.painter;

import android.graphics.Bitmap;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;

import javax.inject.Inject;

@Deprecated
public class PastePicPainterImpl implements IPastePicPainter {
  final IPastePicBoard board;
  private final ITarget<Bitmap> target;

  @Inject
  public PastePicPainterImpl(IPastePicBoard board,
      ITarget<Bitmap> target) {
    this.board = board;
    this.target = target;
  }
}
