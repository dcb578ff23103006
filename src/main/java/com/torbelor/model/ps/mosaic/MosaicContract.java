/*
 * Declares the contract between the mosaic editing screen and its presenter. The View shows
 * bitmaps, tool state and strokes, and reports the mosaic bitmap and scale factor. The Presenter
 * takes size changes, tool choices, undo and redo, touch-driven stroke steps and save. MosaicPath
 * carries one stroke together with the tool settings it was drawn with.
 */
package com.torbelor.model.ps.mosaic;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;

public class MosaicContract {
    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        Bitmap getMosaicBitmap();

        void showBitmaps(Bitmap sourceBitmap, Bitmap mosaicBitmap);

        void showSize(JalvitiaSize size);

        void showPathSize(PathSizeEnum pathSize);

        void showPathType(PathType pathType);

        float getScaleFactor();

        void dismissProgress();

        void clearCanvas();

        void drawPath(MosaicPath path);

        void invalidateCanvas();

        /**
         * @param enabled 是否可撤回
         */
        void setUndoEnabled(boolean enabled);

        /**
         * @param enabled 是否可取消撤回
         */
        void setRedoEnabled(boolean enabled);
    }

    /**
     * create returns the generated value class, which rejects a null path, type or size.
     */
    public static abstract class MosaicPath {
        public static MosaicPath create(Path path, PathType pathType,
                                        PathSizeEnum pathSizeEnum,
                                        float scaleFactor) {
            return new AutoValue_MosaicContract_MosaicPath(path, pathType,
                    pathSizeEnum, scaleFactor);
        }

        public abstract Path path();

        public abstract PathType pathType();

        public abstract PathSizeEnum pathSizeEnum();

        /**
         * @return 当前缩放比例
         */
        public abstract float scaleFactor();
    }

    public enum PathSizeEnum {
        SIZE1, SIZE2, SIZE3, SIZE4
    }

    public enum PathType {
        PEN, ERASER
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * 更新画布位图大小，并开始加载位图
         */
        void updateBitmapSize(JalvitiaSize targetSize);

        void setPathSize(PathSizeEnum size);

        void setPathType(PathType pathType);

        void undo();

        void redo();

        /**
         * The presenter creates its current stroke only in startPath, so continuePath, endPath and
         * cancelPath expect startPath to have been called first.
         */
        void startPath(float x, float y);

        void continuePath(float x, float y);

        void endPath(float x, float y);

        void cancelPath();

        void save();
    }
}
