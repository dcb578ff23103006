/*
 * A list item that holds one icon resource and one message for the empty-comment layout. Both
 * values are fixed at construction.
 */
package com.torbelor.psmaster.template.vm;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * The placeholder row shown while a comment list is empty.
 */
public class EmptyItem extends BaseJalvitiaListItem {
    private final int iconRes;
    private final String message;

    public EmptyItem(int iconRes, String message) {
        this.iconRes = iconRes;
        this.message = message;
    }

    @Override
    public int getViewType() {
        // The layout id also serves as the view type, so every EmptyItem shares one row layout.
        return R.layout.item_empty_comment;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMessage() {
        return message;
    }
}
