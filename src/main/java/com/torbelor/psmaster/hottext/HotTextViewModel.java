/*
 * List item holding one text and the listener to notify when it is clicked. getViewType returns
 * the item layout id, matching the type the fragment registers with its adapter, and onClick
 * passes the text to the listener.
 */
package com.torbelor.psmaster.hottext;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

public class HotTextViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private final String text;
    private final ITextClickListener listener;

    public HotTextViewModel(String text, ITextClickListener clickListener) {
        this.text = text;
        this.listener = clickListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hot_text;
    }

    public String getText() {
        return text;
    }

    public void onClick(View view) {
        listener.onTextClick(text);
    }

    public interface ITextClickListener {
        void onTextClick(String text);
    }
}
