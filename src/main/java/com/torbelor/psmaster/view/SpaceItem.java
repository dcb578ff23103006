package com.torbelor.psmaster.view;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * 空白项
 */
public class SpaceItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private int size;
    private int padding;

    /**
     * Padding defaults to 0.
     */
    public SpaceItem(int size) {
        this.size = size;
        padding = 0;
    }

    public SpaceItem(int size, int padding) {
        this.size = size;
        this.padding = padding;
    }

    @Override
    public int getViewType() {
        // The layout resource id doubles as the view type.
        return R.layout.item_space;
    }

    public int getSize() {
        return size;
    }

    public int getPadding() {
        return padding;
    }
}
