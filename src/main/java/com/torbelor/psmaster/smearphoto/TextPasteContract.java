/*
 * Pairs the view and presenter of the text-paste screen. The presenter loads a target image and a
 * text paste pic, and the view shows them, resizes the board and closes when done.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITextPastePic;

public class TextPasteContract {
  public interface View<T> extends ILoadingView, IShowToastView, IView<Presenter> {
    void showTarget(T t);

    void showPaste();

    void updateBoardSize(JalvitiaSize canvasSize);

    void refreshBindings();

    void closeView();
  }

  public interface Presenter extends IPresenter<View<BitmapCacheFileTarget.BitmapCache>> {

    void updateTargetSize(JalvitiaSize canvasSize);

    void applyPaste();

    /**
     * Can be null, and every caller checks it before reading or changing the pic.
     */
    @Nullable
    ITextPastePic getPic();
  }
}
