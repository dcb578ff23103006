/*
 * Presenter for the pen screen. It loads the cached image and shows it, sizes the drawing area,
 * and keeps strokes in two lists: drawn strokes and an undo stack for redo. Touch calls must
 * arrive as startPath, then any number of continuePath calls, then endPath or cancelPath. Undo,
 * redo and cancel clear the canvas and redraw every remaining stroke. Save overlays the view's
 * canvas bitmap onto the cache target and then closes the view. Work that reads the cache runs on
 * the IO scheduler, and its results are delivered to the view on the main thread.
 */
package com.torbelor.model.ps.pen;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PenPresenter extends BasePresenter<PenContract.View> implements PenContract.Presenter {
  /**
   * Each subscription below subscribes to this observable again; it is not cached here.
   */
  private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> cacheTarget;
  /**
   * Written by fitToSize inside its map step.
   */
  private JalvitiaSize size;
  /**
   * Set from the cache's first bitmap when start loads it.
   */
  private Bitmap bitmap;
  private PenContract.PathSizeEnum pathSize = PenContract.PathSizeEnum.SIZE2;
  /**
   * Opaque white in ARGB.
   */
  private int pathColor = 0xffffffff;
  /**
   * Holds finished strokes and, while one is being drawn, the current stroke too, because
   * startPath adds it right away.
   */
  private List<PenContract.PenPath> paths = new ArrayList<>();
  /**
   * Redo stack: undo pushes here and redo pops the most recent; endPath empties it.
   */
  private List<PenContract.PenPath> undonePaths = new ArrayList<>();
  private PenContract.PenPath currentPath;

  @Inject
  public PenPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> cacheTarget) {
    this.cacheTarget = cacheTarget;
  }

  @Override
  public void start() {
    // The loading indicator goes up before the load starts and comes down on either success or
    // error.
    view.showLoading(false);
    view.showPathSize(pathSize);
    view.showPathColor(pathColor);
    addSubscription(
        cacheTarget.flatMap(
            new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
              @Override
              public Observable<BitmapCacheFileTarget.BitmapCache> call(
                  ITarget<BitmapCacheFileTarget.BitmapCache> iTarget) {
                return getFileObservable(iTarget);
              }

              private Observable<BitmapCacheFileTarget.BitmapCache> getFileObservable(
                  ITarget<BitmapCacheFileTarget.BitmapCache> iTarget) {
                return iTarget.getFile();
              }
            })
            .flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<Bitmap>>() {
              @Override
              public Observable<Bitmap> call(BitmapCacheFileTarget.BitmapCache frames) {
                return fetchBitmap(frames);
              }

              private Observable<Bitmap> fetchBitmap(
                  BitmapCacheFileTarget.BitmapCache bitmapCache) {
                // Only the cache's first bitmap is used; it is kept in the field and also emitted.
                bitmap = bitmapCache.getFirstBitmap();

                return Observable.just(bitmap);
              }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Bitmap>() {
                 @Override
                 public void call(Bitmap bitmap) {
                   onBitmap(bitmap);
                 }

                 private void onBitmap(Bitmap bitmap) {
                   view.hideLoading();

                   view.showBitmap(bitmap);
                 }
               },
                new Action1<Throwable>() {
                  @Override
                  public void call(Throwable throwable) {
                    onError(throwable);
                  }

                  private void onError(Throwable throwable) {
                    view.hideLoading();
                    // The error is logged under a fixed tag before it is shown, so the view does
                    // not close on a load failure.
                    Logger.t("PenPresenter").e(throwable, "");
                    view.showError(throwable);
                  }
                }
            ));
  }

  @Override
  public void fitToSize(final JalvitiaSize maxSize) {
    addSubscription(cacheTarget.flatMap(
        new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
          @Override
          public Observable<BitmapCacheFileTarget.BitmapCache> call(
              ITarget<BitmapCacheFileTarget.BitmapCache> iTarget) {
            return getFileObservable(iTarget);
          }

          private Observable<BitmapCacheFileTarget.BitmapCache> getFileObservable(
              ITarget<BitmapCacheFileTarget.BitmapCache> iTarget) {
            return iTarget.getFile();
          }
        })
        .map(new Func1<BitmapCacheFileTarget.BitmapCache, JalvitiaSize>() {
          @Override
          public JalvitiaSize call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
            return fitCacheSize(bitmapCache);
          }

          private JalvitiaSize fitCacheSize(
              BitmapCacheFileTarget.BitmapCache bitmapCache) {
            Bitmap cacheBitmap = bitmapCache.getFirstBitmap();
            final JalvitiaSize imageSize = new JalvitiaSize(cacheBitmap.getWidth(),
                cacheBitmap.getHeight());
            // Fits the cached image's width and height into maxSize and remembers the result.
            size = SizeUtil.fitSize(imageSize, maxSize);

            return size;
          }
        })

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Action1<JalvitiaSize>() {
              @Override
              public void call(JalvitiaSize size) {
                onSize(size);
              }

              private void onSize(JalvitiaSize size) {
                view.showSize(size);
              }
            },
            new Action1<Throwable>() {

              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              private void onError(Throwable throwable) {
                // Unlike a load failure in start, a sizing failure closes the screen before the
                // error is shown.
                view.closeView();
                view.showError(throwable);
              }
            }
        ));
  }

  @Override
  public void setPathSize(PenContract.PathSizeEnum pathSize) {
    // An unchanged value does nothing, so the view is only told about real changes.
    if (pathSize != this.pathSize) {
      this.pathSize = pathSize;
      view.showPathSize(pathSize);
    }
  }

  @Override
  public void setPathColor(int pathColor) {
    if (this.pathColor != pathColor) {
      this.pathColor = pathColor;
      view.showPathColor(pathColor);
    }
  }

  @Override
  public void save() {
    // With no strokes the view closes at once and nothing is written to the cache.
    if (paths.size() == 0) {
      view.closeView();
    } else {
      view.showLoading(false);

      addSubscription(cacheTarget.flatMap(
          new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> cacheTarget) {
              return saveCanvas(cacheTarget);
            }

            private Observable<Void> saveCanvas(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
              // What the view's canvas currently shows is what gets saved, laid over the cached
              // image.
              return target.overlayBitmap(view.getCanvasBitmap());
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          // 只需要发送一个成功事件, 不需要关心result
          .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
              onSaved(aVoid);
            }

            private void onSaved(Void result) {
              view.hideLoading();
              // The view closes only after a successful write; on error it stays open with the
              // error shown.
              view.closeView();
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              onError(throwable);
            }

            private void onError(Throwable throwable) {
              view.hideLoading();
              view.showError(throwable);
            }
          }));
    }
  }

  @Override
  public void undo() {
    if (paths.size() != 0) {
      // The latest stroke moves to the redo stack. For example, strokes [A, B, C] become [A, B]
      // with C to redo, and redo then restores [A, B, C].
      PenContract.PenPath path = paths.remove(paths.size() - 1);
      undonePaths.add(path);

      // The canvas cannot erase a single stroke, so it is cleared and every remaining stroke is
      // drawn again in order.
      view.clearCanvas();
      // TODO 性能优化
      for (PenContract.PenPath p : paths) {
        view.drawPath(p);
      }
      view.invalidateCanvas();
      updateUndoRedo();
    }
  }

  /**
   * Undo is enabled while any stroke remains, and redo while the redo stack is not empty.
   */
  private void updateUndoRedo() {
    view.setUndoEnabled(paths.size() > 0);
    view.setRedoEnabled(undonePaths.size() > 0);
  }

  @Override
  public void redo() {
    if (undonePaths.size() != 0) {
      PenContract.PenPath penPath = undonePaths.remove(undonePaths.size() - 1);
      paths.add(penPath);

      view.clearCanvas();
      for (PenContract.PenPath p : paths) {
        view.drawPath(p);
      }
      view.invalidateCanvas();
      updateUndoRedo();
    }
  }

  @Override
  public void startPath(float x, float y) {
    Path path = new Path();
    path.moveTo(x, y);
    // The view's current scale is recorded with the stroke, so each stroke keeps the factor it was
    // drawn at.
    currentPath = PenContract.PenPath.create(path, pathColor, pathSize, view.getScale());

    // The stroke joins the list at once, so a redraw during drawing includes it and cancelPath can
    // take it out.
    paths.add(currentPath);
    view.drawPath(currentPath);
    view.invalidateCanvas();
  }

  @Override
  public void continuePath(float x, float y) {
    // Extends the same Path object held in paths, so the stored stroke grows as well; the whole
    // stroke is drawn again on each move.
    currentPath.getPath().lineTo(x, y);
    view.drawPath(currentPath);
    view.invalidateCanvas();
  }

  @Override
  public void endPath(float x, float y) {
    currentPath.getPath().lineTo(x, y);
    view.drawPath(currentPath);
    // A finished stroke discards the redo history; only a finished stroke does this, so a
    // cancelled one leaves the history intact.
    undonePaths.clear();
    updateUndoRedo();
    view.invalidateCanvas();
  }

  @Override
  public void cancelPath() {
    // Removes the in-progress stroke, then rebuilds the canvas from the strokes that remain.
    paths.remove(currentPath);
    view.clearCanvas();
    for (PenContract.PenPath p : paths) {
      view.drawPath(p);
    }
    view.invalidateCanvas();
    updateUndoRedo();
  }
}
