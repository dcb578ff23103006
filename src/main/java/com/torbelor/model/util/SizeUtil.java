/*
 * Size helpers for layout and bitmap decoding. dpToPx and getScreenWidth read the display metrics,
 * fitSize scales one size to fit inside another while keeping its aspect ratio, and
 * calculateInSampleSize picks a power-of-two decode factor limited both by the requested size and
 * by MemoryUtil's free-heap estimate. The two OnGlobalLayoutListener implementations detect the
 * soft keyboard from changes in view height and report to an OnKeyboardChangeListener. The caller
 * must register each one on a view tree observer, and each keeps its own state across layout
 * passes.
 */
package com.torbelor.model.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.JalvitiaSize;

public class SizeUtil {

    /**
     * dp 转 px。
     */
    public static int dpToPx(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 获取屏幕宽度。
     *
     * @return 屏幕宽度。px。
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Scales size so it fits within targetSize with its aspect ratio kept, touching one target
     * edge. The cross-multiplied comparison avoids integer division: for 100x200 into 300x300,
     * 300*200 > 300*100, so height leads, ratio = 300/200 = 1.5 and the result is 150x300. Both
     * results are truncated to int.
     */
    public static JalvitiaSize fitSize(JalvitiaSize size, JalvitiaSize targetSize) {
        int dstWidth = size.getWidth();
        int dstHeight = size.getHeight();

        int refSize = dstWidth;
        int targetRefSize = targetSize.getWidth();

        // 目标更宽时按高度缩放，否则按宽度缩放
        if (targetSize.getWidth() * dstHeight >
            targetSize.getHeight() * dstWidth) {
            refSize = dstHeight;
            targetRefSize = targetSize.getHeight();
        }

        float ratio = (float) targetRefSize / refSize;

        return new JalvitiaSize(
                ((int) (dstWidth * ratio)),
                ((int) (ratio * dstHeight))
        );
    }

    /**
     * 根据需求的宽和高以及图片实际的宽和高计算 inSampleSize。注意，必须
     * {@link BitmapFactory.Options#inJustDecodeBounds} 为 true 才能有 outWidth 和 outHeight。
     *
     * @param options   仅解析了边界的 {@link android.graphics.Bitmap} 选项。
     * @param reqWidth  控件宽度
     * @param reqHeight 控件高度
     * @return 缩小到可接受范围的因数，同时避免 OutOfMemory。
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // 原始图片的宽、高
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Nothing changes when the image already fits. Example: 4000x3000 with a 1000x1000
        // request. Factor 2 leaves 2000x1500 and factor 4 leaves 1000x750, whose height is below
        // 1000, so the doubling stops at 4.
        if (height > reqHeight || width > reqWidth) {
            // 因数不断加倍，直到缩小后的宽或高小于需求尺寸
            while ((height / inSampleSize) >= reqHeight
                   && (width / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
            // 确保解码所需内存不超过可用内存
            while (BitmapUtil.estimateMemoryUsage(width, height, inSampleSize)
                   > MemoryUtil.getAvailableMemory()) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Detects the keyboard by comparing the view's current height with the height seen on the
     * first layout pass, which is taken as the keyboard-free height.
     */
    public static class KeyboardResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private OnKeyboardChangeListener listener;
        private int initialHeight;
        private int lastHeight;
        private boolean firstLayout = true;
        private View view;

        public KeyboardResizeListener(View view, OnKeyboardChangeListener onKeyboardChangeListener) {
            this.view = view;
            listener = onKeyboardChangeListener;
        }

        @Override
        public void onGlobalLayout() {
            if (firstLayout) {
                initialHeight = view.getHeight();
                firstLayout = false;
            } else if (view.getHeight() != lastHeight) {
                // Only height changes since the previous pass are handled; a return to exactly the
                // initial height reports closed.
                if (view.getHeight() == initialHeight) {
                    listener.onKeyboardClosed(view.getHeight());
                } else if (initialHeight - view.getHeight() > 300) {
                    listener.onKeyboardOpened(view.getHeight(), initialHeight - view.getHeight());
                }
            }

            // save latest height
            lastHeight = view.getHeight();
        }
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardOpened(int height, int delta);

        void onKeyboardClosed(int height);
    }

    /**
     * Detects the keyboard from the gap between rootView's bottom and the bottom of the window's
     * visible frame, and stores each opened keyboard height in the KeyboardHeightCache.
     */
    public static class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final View rootView;

        private final KeyboardHeightCache heightCache;

        private final OnKeyboardChangeListener listener;

        /**
         * -1 marks both values as not yet measured.
         */
        private int baselineHeight = -1;

        private int lastKeyboardHeight = -1;

        public KeyboardListener(KeyboardHeightCache heightCache,
                                View rootView,
                                OnKeyboardChangeListener onKeyboardChangeListener) {
            this.heightCache = heightCache;
            this.rootView = rootView;
            this.listener = onKeyboardChangeListener;
        }

        @Override
        public void onGlobalLayout() {
            Rect screenRect = new Rect();
            rootView.getWindowVisibleDisplayFrame(screenRect);

            Logger.d("窗口顶部：%d", screenRect.top);
            // 窗口可见区域到 rootView 底部的距离，也就是底部导航条的高度。键盘打开时，该值变大（变相可以认为是键盘的高度）
            int rootViewHeight = rootView.getHeight();
            int heightDifference = rootViewHeight
                    - screenRect.bottom;

            // 高度差有变化时才处理
            if (heightDifference != lastKeyboardHeight) {

                // The first handled gap becomes the baseline and covers bars that are always
                // present; because it equals the baseline, that first pass is reported as closed.
                if (baselineHeight < 0) {
                    baselineHeight = heightDifference;
                }

                if (heightDifference > baselineHeight) {
                    // 高度差变大，即键盘出现了。
                    Logger.d("rootView高度：%d, 高度差:%d, 键盘打开",
                            rootViewHeight,
                            heightDifference
                    );
                    // Example: rootView is 1920 tall with a baseline of 120. The visible bottom
                    // drops to 1000, so the gap is 920, and the keyboard height reported and
                    // cached is 800.
                    int keyboardHeight = heightDifference - baselineHeight;
                    listener.onKeyboardOpened(rootViewHeight, keyboardHeight);
                    heightCache.setHeight(keyboardHeight);
                } else {
                    Logger.d("rootView高度：%d, 高度差:%d, 键盘收起",
                            rootViewHeight,
                            heightDifference
                    );
                    listener.onKeyboardClosed(rootViewHeight);
                }
            }

            lastKeyboardHeight = heightDifference;
        }

    }

}
