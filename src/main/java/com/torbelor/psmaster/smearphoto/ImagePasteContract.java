/*
 * Pairs the presenter and view interfaces for the sticker editing screen. The presenter receives
 * the board size, a captured face file and the apply request. The view renders stickers, sizes the
 * board, lists sections, opens the picker, closes the screen and reports whether it closed the
 * library.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;
import java.util.List;

/**
 * 贴图库的接口
 */
public class ImagePasteContract {
    /**
     * Fixed to views that show BitmapCache, while the view interface itself stays generic.
     */
    public interface Presenter extends IPresenter<View<BitmapCache>> {
        /**
         * 设置贴图面板的大小
         *
         * @param size 贴图面板的大小
         */
        void setBoardSize(JalvitiaSize size);

        /**
         * 设置脸
         * @param file 脸的文件
         */
        void applyFace(File file);

        /**
         * 提交贴纸编辑
         */
        void applyPaste();
    }

    /**
     * Also inherits the loading indicator and toast display, which a presenter can use while it
     * works.
     */
    public interface View<T> extends ILoadingView, IShowToastView, IView<Presenter> {
        /**
         * 渲染贴图
         */
        void renderPaste();

        /**
         * 设置贴图面板大小
         * @param size 贴图面板大小
         */
        void setBoardSize(JalvitiaSize size);

        /**
         * 关闭活动
         */
        void close();

        /**
         * 打开图片库
         */
        void openImagePicker();

        /**
         * 展示分类
         *
         * @param sections 贴纸的分类
         */
        void showSections(List<PasteSectionView.Section> sections);

        /**
         * 如果表情库打开了，关闭它
         * @return 是否关闭了表情库
         */
        boolean closePasteLibIfOpen();

        /**
         * 刷新图片
         * @param t 需要渲染的本地数据缓存
         */
        void showCache(T t);
    }
}
