/*
 * Declares the template discovery screen's contract. The presenter loads templates by type,
 * refreshes, loads more pages and handles clicks. The view shows, appends or clears the list,
 * marks a selection, shows an empty state, places native ads at list positions and stops the
 * refresh indicator.
 */
package com.torbelor.model.template;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DiscoverTemplateContract {
    public interface Presenter extends IPresenter<View> {
        void onTemplateClick(DiscoverTemplate data);
        void loadTemplates(DiscoverTemplateType type);
        void refresh();
        void loadMore();
    }

    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        void showTemplatesAndSelection(ArrayList<DiscoverTemplate> templates, DiscoverTemplate selectedTemplate);
        void showTemplates(List<DiscoverTemplate> templates);
        void clearList();
        void appendTemplates(List<DiscoverTemplate> templates);
        void showEmptyState();
        void showNativeAd(IDiscoverItem item, int position);
        void stopRefresh();
    }

    public interface ILoadNativeAd {
        /**
         * Asks for adCount ads at the given placement and emits them as list items.
         */
        Observable<List<IDiscoverItem>> loadNativeAd(int adCount, NativeAdEnum placement);
    }

    public interface IDiscoverItem {
        int getItemId();
        int getViewType();
        Uri getImageUri();
        String getTitle();
        /**
         * The description text may differ depending on whether the item is selected.
         */
        SpannableStringBuilder buildDescription(boolean isSelected);
        /**
         * Takes an Android widget view, not this contract's View interface.
         */
        void onItemClicked(android.view.View view);
        Uri getUriForView(android.view.View view);
    }

    public enum DiscoverTemplateType {
        RECOMMEND,
        NEW
    }

    public enum NativeAdEnum {
        RECOMMEND,
        DISCOVER,
        COMMENTS,
        TEMPLATES,
        BTN_P
    }
}
