/*
 * Contract for the pen drawing screen: what the view must offer, what the presenter handles, and
 * the stroke value passed between them. The presenter turns touch calls into PenPath objects and
 * hands each to View.drawPath. It then redraws, clears or invalidates the view's canvas, and at
 * save time reads that canvas back through getCanvasBitmap.
 */
package com.torbelor.model.ps.pen;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;

public class PenContract {
  public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
    void showBitmap(Bitmap frameBitmap);

    void showSize(JalvitiaSize size);

    void showPathSize(PathSizeEnum pathSize);

    void showPathColor(int pathColor);

    /**
     * The presenter overlays the returned bitmap onto the cached image when saving.
     */
    Bitmap getCanvasBitmap();

    void setUndoEnabled(boolean enabled);

    void setRedoEnabled(boolean enabled);

    void clearCanvas();

    /**
     * Read once at the start of each stroke and stored in that stroke's scaleFactor.
     */
    float getScale();

    /**
     * Called for every stroke on each full redraw and on each move of the current stroke;
     * invalidateCanvas follows to show the result.
     */
    void drawPath(PenPath currentPath);

    void invalidateCanvas();

    void closeView();
  }

  public interface Presenter extends IPresenter<View> {
    void fitToSize(JalvitiaSize size);

    void setPathSize(PathSizeEnum pathSize);

    void setPathColor(int pathColor);

    void save();

    void undo();

    void redo();

    /**
     * startPath must come first; continuePath, endPath and cancelPath act on the stroke it
     * creates.
     */
    void startPath(float x, float y);

    void continuePath(float x, float y);

    void endPath(float x, float y);

    void cancelPath();
  }

  public abstract static class PenPath {
    public abstract Path getPath();

    public abstract int getColor();

    public abstract PathSizeEnum getPathSizeEnum();

    public abstract float getScaleFactor();

    /**
     * Single creation point; it throws NullPointerException for a null path or size.
     */
    public static PenPath create(Path path, int color, PathSizeEnum pathSizeEnum, float scaleFactor) {
      return new AutoValue_PenContract_PenPath(path, color, pathSizeEnum, scaleFactor);
    }
  }

  /**
   * Four stroke widths; the presenter starts with SIZE2.
   */
  public enum PathSizeEnum {
    SIZE1, SIZE2, SIZE3, SIZE4
  }
}
