/*
 * Declares what the face capture screen and its presenter exchange. The view shows the image, a
 * guide, tips, the drawn selection path and the cut-out result. The presenter receives the user's
 * touch points through IDrawPathCallback.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Parcelable;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;

public class FaceCaptureContract {

    public interface INextIntent extends Parcelable {
    }

    public interface View extends ILoadingView, IShowToastView, IView {
        void showImageSize(JalvitiaSize imageSize);

        void drawPath(Path path, Paint paint, boolean isPreview);

        void showGuide();

        void hideGuide();

        void showImage(File file);

        void showTip(int resStringId);

        void showResultBitmap(Bitmap bitmap, JalvitiaPoint offset);

        void showResultFile(File file);

        void showSavedFile(File file);

        void setEraserEnabled(boolean isEnabled);
    }

    public interface Presenter extends IPresenter<View>, IDrawPathCallback {

    }

    /**
     * FaceCapturePresenter starts the path on onDrawStart, extends it on each onDraw, then closes
     * it and builds a preview on onDrawEnd, so each stroke must begin with onDrawStart.
     */
    public interface IDrawPathCallback {
        void onDrawStart(PointF point);
        void onDraw(PointF point);
        void onDrawEnd(PointF point);
    }
}
