/*
 * Describes a blank list entry with a given size and background colour. It is bound to the
 * item_space layout, whose resource id also serves as its view type.
 */
package com.torbelor.psmaster.view;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * 空白项
 */
public class SpaceItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private int size;
    private int backgroundColor;

    /**
     * Background colour defaults to 0.
     */
    public SpaceItem(int size) {
        this.size = size;
        backgroundColor = 0;
    }

    public SpaceItem(int size, int backgroundColor) {
        this.size = size;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getViewType() {
        return R.layout.item_space;
    }

    public int getSize() {
        return size;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
