/*
 * Groups the face-paste screen's view and presenter interfaces with the BlurPath value type and
 * its PEN or ERASER kind. The view covers canvas bitmap access, a three-step flow, section and
 * download display, preview, help, save results and board refreshes. The presenter declares
 * nothing beyond IPresenter.
 */
package com.torbelor.model.ps.facepaste;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.io.File;
import java.util.List;

public class FacePasteContract {
    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        Bitmap getCanvasBitmap();

        void showSections(List<PasteSection> sections);

        void showStepOne();

        void showStepTwo();

        void showDownloadProgress(String url, float progress);

        void showHelp();

        void hideHelp();

        void showPreview(Bitmap original, Bitmap result);

        void showSaveSuccess();

        void showSaveFailed();

        void showCanvasSize(JalvitiaSize size);

        void showStepThree();

        void resetCanvas();

        void showDownloadedItem(String url, File file);

        void finish();

        void initStepTwo();

        void onPastePicAdded();

        void refreshBoard();
    }

    /**
     * Declares no methods of its own, so the presenter is driven only through IPresenter.
     */
    public interface Presenter extends IPresenter<View> {
    }

    /**
     * Abstract so that AutoValue_FacePasteContract_BlurPath can supply the fields, equals,
     * hashCode and toString.
     */
    public static abstract class BlurPath {
        public abstract Path getPath();

        public abstract PathType getPathType();
    }

    /**
     * Tags each BlurPath as drawn with the pen or with the eraser.
     */
    public enum PathType {
        PEN, ERASER
    }
}
