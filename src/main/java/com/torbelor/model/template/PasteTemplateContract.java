/*
 * Defines the view and presenter interfaces for the paste template screen. The presenter loads or
 * reloads paste items, selects one, pastes an item with a file and confirms the paste. The view
 * shows the bitmap, the size, per-url download progress and finished files, the item list, paste
 * progress, and the end of pasting.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.io.File;
import java.util.List;

public class PasteTemplateContract {

    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {

        void showBitmap(BitmapCacheFileTarget.BitmapCache bitmap);

        void showSize(JalvitiaSize size);

        void showProgress(String url, float progress);

        void showFile(String url, File file);

        void showItems(List<PasteItem> items);

        void clearItems();

        void showPasteProgress();

        void onPasteFinished();
    }

    public interface Presenter extends IPresenter<View> {

        void setSize(JalvitiaSize size);

        void selectItem(PasteItem item);

        void pasteItem(PasteItem pasteItem, File file);

        void loadItems();

        void reloadItems();

        void confirmPaste();
    }
}
