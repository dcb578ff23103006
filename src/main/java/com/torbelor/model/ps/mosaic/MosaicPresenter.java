/*
 * Drives the mosaic editing screen. start loads the source bitmap from the target on an io thread,
 * builds a pixelated copy, and hands both to the view on the main thread; updateBitmapSize loads
 * the same source only to compute a display size. Touch strokes become MosaicPath objects on an
 * undo list and move between it and a redo list. Undo, redo and cancel clear the view's canvas and
 * redraw every remaining stroke in order. save writes the view's mosaic bitmap back through the
 * target only when the undo list holds at least one stroke.
 */
package com.torbelor.model.ps.mosaic;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.image.IBitmapMosaic;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.mosaic.MosaicContract.MosaicPath;
import com.torbelor.model.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MosaicPresenter extends BasePresenter<MosaicContract.View>
        implements MosaicContract.Presenter {
    /**
     * 当前笔头大小
     */
    private MosaicContract.PathSizeEnum pathSize = MosaicContract.PathSizeEnum.SIZE3;

    /**
     * 当前的路径类型
     */
    private MosaicContract.PathType pathType = MosaicContract.PathType.PEN;
    private Bitmap sourceBitmap;
    /**
     * 当前的路径
     */
    private MosaicPath currentPath;

    /**
     * 可撤回的路径列表
     */
    private List<MosaicPath> undoPaths = new ArrayList<>();

    /**
     * 可取消撤回的路径列表
     */
    private List<MosaicPath> redoPaths = new ArrayList<>();
    private Bitmap mosaicBitmap;
    /**
     * Each of start, updateBitmapSize and save subscribes to this anew.
     */
    private final Observable<ITarget<BitmapCache>> targetObservable;
    /**
     * 当前图片缩放到的尺寸
     */
    private JalvitiaSize scaledSize;
    private final IBitmapMosaic bitmapMosaic;

    @Inject
    public MosaicPresenter(
            final Observable<ITarget<BitmapCache>> targetObservable,
            IBitmapMosaic bitmapMosaic) {
        this.targetObservable = targetObservable;
        this.bitmapMosaic = bitmapMosaic;
    }

    @Override
    public void updateBitmapSize(final JalvitiaSize targetSize) {
        addSubscription(targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
            @Override
            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                return target.getFile();
            }
        }).map(new Func1<BitmapCache, JalvitiaSize>() {
            @Override
            public JalvitiaSize call(BitmapCache result) {
                Bitmap sourceBitmap = result.getFirstBitmap();
                JalvitiaSize originalSize = new JalvitiaSize(sourceBitmap.getWidth(),
                        sourceBitmap.getHeight());
                // The fitted size comes from the bitmap's own size and targetSize; it is stored in
                // the field and also passed on to the view.
                scaledSize = SizeUtil.fitSize(originalSize, targetSize);
                return scaledSize;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaSize>() {
                    @Override
                    public void call(JalvitiaSize scaledSize) {
                        view.showSize(scaledSize);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure, progress is dismissed and the error shown; no size reaches
                        // the view.
                        view.dismissProgress();
                        view.showError(throwable);
                    }
                }));
    }

    @Override
    public void setPathSize(MosaicContract.PathSizeEnum size) {
        // Choosing the current size again does nothing, so the view is told only about real
        // changes.
        if (size == pathSize) {
            return;
        }

        pathSize = size;

        view.showPathSize(size);
    }

    @Override
    public void save() {
        // 未做任何处理，直接关闭。
        if (undoPaths.size() == 0) {
            // Undone strokes sit in redoPaths and are not counted, so undoing every stroke also
            // closes without writing anything.
            view.dismissProgress();
        } else {
            view.showLoading(false);

            addSubscription(targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<Void>>() {
                @Override
                public Observable<Void> call(ITarget<BitmapCache> bitmapCacheITarget) {
                    return bitmapCacheITarget.overlayBitmap(view.getMosaicBitmap());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            view.hideLoading();
                            view.dismissProgress();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the loading indicator is hidden and the error shown, but
                            // progress is not dismissed, unlike the success path.
                            view.hideLoading();
                            view.showError(throwable);
                        }
                    }));
        }
    }

    @Override
    public void setPathType(MosaicContract.PathType pathType) {
        if (this.pathType == pathType) {
            return;
        }

        this.pathType = pathType;

        view.showPathType(pathType);
    }

    @Override
    public void undo() {
        if (undoPaths.size() == 0) {
            return;
        }

        // The newest stroke moves to the redo list, then the canvas is cleared and the remaining
        // strokes are redrawn oldest first, which is how the removed stroke disappears. Undo with
        // strokes A, B and C leaves A and B drawn and C in redoPaths.
        MosaicPath lastPath = undoPaths.remove(undoPaths.size() - 1);
        redoPaths.add(lastPath);

        view.clearCanvas();

        for (MosaicPath path : undoPaths) {
            view.drawPath(path);
        }

        view.invalidateCanvas();

        this.updateUndoRedoState();
    }

    private void updateUndoRedoState() {
        // Enables each button from its list's size. startPath and continuePath do not call this,
        // so the buttons change only after a stroke ends or is cancelled, or after undo or redo.
        view.setUndoEnabled(undoPaths.size() > 0);
        view.setRedoEnabled(redoPaths.size() > 0);
    }

    @Override
    public void redo() {
        if (redoPaths.size() == 0) {
            return;
        }

        // The most recently undone stroke returns to the end of the undo list and everything is
        // redrawn, so redo after undoing C and then B brings back B first.
        undoPaths.add(redoPaths.remove(redoPaths.size() - 1));

        view.clearCanvas();

        for (MosaicPath path : undoPaths) {
            view.drawPath(path);
        }

        view.invalidateCanvas();

        this.updateUndoRedoState();
    }

    @Override
    public void startPath(float x, float y) {
        // A new stroke begins at the touch point and captures the current tool type, size and view
        // scale factor; it joins undoPaths at once, so a later cancelPath or undo finds it there.
        Path path = new Path();
        path.moveTo(x, y);
        currentPath = MosaicPath.create(path, pathType, pathSize, view.getScaleFactor());
        undoPaths.add(currentPath);

        view.drawPath(currentPath);
        view.invalidateCanvas();
    }

    @Override
    public void continuePath(float x, float y) {
        // Each move extends the same Path and asks the view to draw it again; currentPath must
        // come from an earlier startPath.
        currentPath.path().lineTo(x, y);

        view.drawPath(currentPath);
        view.invalidateCanvas();
    }

    @Override
    public void endPath(float x, float y) {
        currentPath.path().lineTo(x, y);

        view.drawPath(currentPath);

        // 新增绘图，所以需要清除所有可取消撤回的路径
        redoPaths.clear();
        this.updateUndoRedoState();

        view.invalidateCanvas();
    }

    @Override
    public void cancelPath() {
        // remove(Object) drops the first element equal to currentPath under MosaicPath's equals,
        // then the canvas is rebuilt from what is left; redoPaths stays as it was.
        undoPaths.remove(currentPath);

        view.clearCanvas();

        for (MosaicPath path : undoPaths) {
            view.drawPath(path);
        }

        view.invalidateCanvas();

        this.updateUndoRedoState();
    }

    @Override
    public void start() {
        // Loading is shown first and the default size and type are pushed to the view, so its tool
        // controls match the presenter before any bitmap arrives.
        view.showLoading(false);

        view.showPathSize(pathSize);
        view.showPathType(pathType);

        addSubscription(targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                                return target.getFile();
                            }
                        })
                        .flatMap(new Func1<BitmapCache, Observable<Bitmap[]>>() {
                            @Override
                            public Observable<Bitmap[]> call(BitmapCache result) {
                                sourceBitmap = result.getFirstBitmap();

                                int dimension = sourceBitmap.getWidth();
                                // sampleSize comes from the width alone: a width of 1080 gives
                                // 1080 / 30 = 36, and widths of 30 or less give 1.
                                int sampleSize = dimension > 30 ? dimension / 30 : 1;
                                mosaicBitmap = bitmapMosaic.mosaic(sourceBitmap, sampleSize);
                                // 整个数组作为单个元素发出
                                return Observable.<Bitmap[]>just(new Bitmap[]{sourceBitmap, mosaicBitmap});
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Bitmap[]>() {
                            @Override
                            public void call(Bitmap[] bitmaps) {
                                view.hideLoading();
                                // The array order set in the flatMap step decides which bitmap is
                                // the source and which is the mosaic.
                                view.showBitmaps(bitmaps[0], bitmaps[1]);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.hideLoading();
                                Logger.t("MosaicPresenter")
                                        .e(throwable, "");
                                view.showError(throwable);
                            }
                        }));
    }
}
