/*
 * Sets out the crop screen: the presenter takes an aspect ratio, a target size and drag increments
 * and then saves or cancels, while the view shows the image, its file details, a size and the crop
 * rectangle.
 */
package com.torbelor.model.image;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;

public class ImageCropContract {
    /**
     * Resize and move calls carry increments, not absolute bounds.
     */
    public interface Presenter extends IPresenter<View> {
        /**
         * 设置固定的剪切宽高比
         *
         * @param aspectRatio 剪切宽高比
         */
        void setAspectRatio(float aspectRatio);

        /**
         * 更新剪切区域
         *
         * @param diffWidth 宽度增量
         * @param diffHeight 高度增量
         */
        void updateCropRegion(
                int diffWidth,
                int diffHeight);

        /**
         * 移动剪切区域
         *
         * @param diffX x 方向的移动量
         * @param diffY y 方向的移动量
         */
        void moveCrop(
                int diffX,
                int diffY);

        /**
         * 保存剪切后的结果
         */
        void save();

        /**
         * 取消剪切
         */
        void cancel();

        /**
         * 设置保存图片的目标大小
         * @param size 目标大小
         */
        void setTargetSize(JalvitiaSize size);
    }

    /**
     * Extends the shared loading and toast views, so progress and messages come from those base
     * types.
     */
    public interface View extends ILoadingView, IShowToastView,
            IView<Presenter> {
        /**
         * 显示图片。
         */
        void showImage(File imageFile);

        /**
         * 重置显示
         */
        void reset();

        /**
         * Sizes use the JalvitiaSize type, the same type that setTargetSize takes.
         */
        void showSize(JalvitiaSize size);

        /**
         * Bounds arrive as four edge coordinates, left and top before right and bottom.
         */
        void showCropRegion(
                int left,
                int top,
                int right,
                int bottom);

        /**
         * 显示文件的信息
         */
        void showFile(JalvitiaFile file);
    }
}
