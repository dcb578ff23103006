/*
 * Declares the two sides of the add-text screen. The presenter fits the template's text box to the
 * shown image, checks text length and frame visibility, and builds the final image. The view shows
 * the source, draws the text item and returns its rendered bitmap. The presenter reaches the view
 * only through these methods, so a new step needs a method on both sides.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;

public class AddTextContract {
    public interface Presenter extends IPresenter<View> {
        JalvitiaSize resizeToFit(JalvitiaSize fitSize, boolean needAnimator);
        void generateImage();
        boolean isInTextRange(int length);
        /**
         * Whether the text item shows on the given frame of an animated source.
         */
        boolean isTextVisible(int frameNumber);
        void detachView();
    }

    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        /**
         * The sizes and position are already in display coordinates, scaled from the template.
         * Rotation is the template angle, and the colours are packed ARGB ints.
         */
        void showTextItem(JalvitiaSize imageSize, JalvitiaSize textSize, JalvitiaPoint textPosition, String text,
                          int textColor, int strokeColor, float rotation, boolean showWithAnim);
        void showSourceImage(File file);
        /**
         * When this returns null, the presenter shows the source file unchanged and generates
         * nothing.
         */
        @Nullable Bitmap getBitmap();
        void showFile(JalvitiaFile file);
    }
}
