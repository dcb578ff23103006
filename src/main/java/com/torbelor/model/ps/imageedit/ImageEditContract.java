package com.torbelor.model.ps.imageedit;

import android.graphics.Bitmap;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;

public class ImageEditContract {
    /**
     * showCropRect receives four insets, each measured from its own side of the displayed image,
     * so right and bottom are not coordinates.
     */
    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        /**
         * 显示 bitmap
         *
         * @param bitmap 需要显示的 bitmap
         */
        void showBitmap(Bitmap bitmap);

        /**
         * bitmap 载入 View 中之后，显示 bitmap 的大小
         *
         * @param size view 的大小
         */
        void showImageSize(JalvitiaSize size);

        /**
         * 显示剪裁框
         *
         * @param cropLeft   剪裁框的左边距离 View 左边的距离
         * @param cropTop    剪裁框的顶边距离 View 顶边的距离
         * @param cropRight  剪裁框的右边距离 View 右边的距离
         * @param cropBottom 剪裁框的底边距离 View 底边的距离
         */
        void showCropRect(int cropLeft, int cropTop, int cropRight, int cropBottom);

        /**
         * 取消本页面
         */
        void closeView();

        /**
         * 重置图片
         */
        void resetBitmap();
    }

    /**
     * setViewSize must come before the bitmap finishes loading, because the crop scope takes
     * viewSize then. setScopeType, dragCrop and moveCrop need a loaded bitmap, since there is no
     * crop scope before that.
     */
    public interface Presenter extends IPresenter<View> {
        /**
         * 设置剪裁框的最小大小
         *
         * @param viewSize 剪裁框的最小大小
         */
        void setViewSize(JalvitiaSize viewSize);

        /**
         * 开始加载图片
         * 获取{@link ITarget<BitmapCache>}并获取图片文件
         *
         * @param boundSize 图片显示区域的边界大小
         */
        void loadBitmap(JalvitiaSize boundSize);

        /**
         * 拉动剪裁框的某个边
         *
         * @param operateBar 拖动的点
         * @param dx         边的相对拖动距离
         * @param dy         边的相对拖动距离
         */
        void dragCrop(ImageCropScope.OperateBar operateBar, int dx, int dy);

        /**
         * 移动剪裁框
         *
         * @param dx x 轴移动距离
         * @param dy y 轴移动距离
         */
        void moveCrop(int dx, int dy);

        /**
         * 设置固定剪裁框的比例
         *
         * @param scopeType 剪裁框的比例
         */
        void setScopeType(ImageCropScope.ScopeType scopeType);

        /**
         * 旋转图片
         */
        void rotate();

        /**
         * 左右翻转
         */
        void flip();

        /**
         * 确定裁剪
         */
        void save();

        /**
         * 取消裁剪
         */
        void cancel();
    }
}
