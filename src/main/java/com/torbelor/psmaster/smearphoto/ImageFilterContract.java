/*
 * Pairs the two roles of the filter screen. The presenter is bound to a view over
 * BitmapCacheFileTarget.BitmapCache and receives filter changes and a paste-board apply request.
 * The view gets answers back through showFilter and onApplied.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.imagefilter.ImageFilterType;

public class ImageFilterContract {
    public interface View<T> extends ILoadingView, IShowToastView, IView<Presenter> {
        void showFilter(T t, ImageFilterType type);

        void onApplied();
    }

    public interface Presenter extends IPresenter<View<BitmapCacheFileTarget.BitmapCache>> {
        void changeFilter(ImageFilterType type);

        void applyPasteBoard();
    }
}
