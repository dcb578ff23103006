/*
 * Pairs the image grid screen with its presenter. The view receives a cursor, the selection list,
 * the delete-button state and the edit mode. The presenter also serves as the grid's tap listener,
 * so MyProductRv can call it directly.
 */
package com.torbelor.psmaster.myproduct;

import android.database.Cursor;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.image.Image;

import java.util.ArrayList;

interface MyProductContract {

    interface View extends IView {
        void showImages(Cursor cursor);

        void openPreview(Image image);

        void showSelectedImages(ArrayList<Image> images);

        void setDeleteEnabled(boolean enabled);

        void setEditMode(boolean isEdit);

        String getSubAppName();
    }

    interface Presenter extends IPresenter<View>, MyProductRv.OnImageClickListener {

        void deleteSelected();

        void clearSelection();
    }
}
