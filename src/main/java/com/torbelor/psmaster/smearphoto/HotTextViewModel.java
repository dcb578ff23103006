/*
 * List item for one hot text string: it reports the item_smear_hot_text layout as its view type,
 * exposes the text to the binding and hands the same string to the listener when tapped.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * 热字列表中的一项，点击时把这个热字交给监听者
 */
public class HotTextViewModel extends BaseJalvitiaListItem {
    private final String text;
    private final HotTextClickListener listener;

    public HotTextViewModel(String text, HotTextClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_smear_hot_text;
    }

    public String getText() {
        return text;
    }

    public void onItemClick(View view) {
        // The listener is called without a null check, so one must be supplied at construction.
        listener.onHotTextClick(text);
    }

    public interface HotTextClickListener {
        void onHotTextClick(String text);
    }
}
