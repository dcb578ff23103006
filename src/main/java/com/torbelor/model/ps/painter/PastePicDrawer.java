/*
 * Stamps every paste picture from the painter's board onto a background frame bitmap, in place.
 * The picture coordinates are in board canvas units, so one ratio maps them to the frame's pixels
 * before each picture gets its own scale, rotation and position. The bitmap passed in is both the
 * input and the output, and the method always returns null.
 */
package com.torbelor.model.ps.painter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.IPastePic;

import rx.functions.Func1;

class PastePicDrawer implements Func1<Bitmap, Void> {
  /**
   * Must be assigned before call runs, since call reads the board through it.
   */
  PastePicPainterImpl painter;

  @Override
  public Void call(Bitmap backgroundFrameBitmap) {
    // Ratio of frame pixels to board canvas units, from widths only. For example, a 1080-wide
    // frame and a 540-wide canvas give 2, so a picture centred at (100, 50) on the board lands at
    // (200, 100) on the frame.
    float scale =
        backgroundFrameBitmap.getWidth() / (float) painter.board.getCanvasSize().getWidth();
    Canvas canvas = new Canvas(backgroundFrameBitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Matrix matrix = new Matrix();

    for (IPastePic pastePic : painter.board.getPastePics()) {
      final float pastePicScale = scale * pastePic.getScale();
      // TODO 适应多帧间动；
      Bitmap pastePicBitmap = pastePic.getFrame(0);
      // One matrix is reused across the loop, so it must be reset or each picture would inherit
      // the previous picture's transform.
      matrix.reset();
      final JalvitiaPoint center = pastePic.getCenter();
      matrix.postTranslate(
          center.getX() * scale - (pastePicBitmap.getWidth() / 2),
          center.getY() * scale - (pastePicBitmap.getHeight() / 2));
      // The pre-concatenated rotate and scale act on bitmap points before the earlier translate.
      // Each picture is therefore scaled and then rotated about its own middle, and its middle is
      // finally moved to the scaled centre point.
      matrix.preRotate(pastePic.getDegree(), pastePicBitmap.getWidth() / 2,
          pastePicBitmap.getHeight() / 2);
      matrix.preScale(pastePicScale, pastePicScale, pastePicBitmap.getWidth() / 2,
          pastePicBitmap.getHeight() / 2);
      canvas.drawBitmap(pastePicBitmap, matrix, paint);
    }

    return null;
  }
}
