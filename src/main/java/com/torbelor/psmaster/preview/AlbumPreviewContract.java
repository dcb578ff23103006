/*
 * Declares the two sides of the album preview: the view that the presenter drives to show, refresh
 * or close the pager, and the presenter that the view tells about paging and deletion.
 */
package com.torbelor.psmaster.preview;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.image.Image;

import java.util.List;

interface AlbumPreviewContract {
    interface Presenter extends IPresenter<View> {
        void setPosition(int position);

        void deleteCurrent();

        int getCount();

        Image getCurrentImage();
    }

    interface View extends IView {
        void showImages(List<Image> images);

        void refresh();

        void onAllDeleted();

        /**
         * The presenter uses the returned string as the path to query for album images.
         */
        String getAppName();
    }
}
