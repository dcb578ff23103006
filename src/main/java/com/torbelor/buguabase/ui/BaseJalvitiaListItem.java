/*
 * Bindable list item base that keeps its own selected flag and mirrors it onto the bound item
 * view. The flag can be set before bind and is applied once bind supplies the view. The selection
 * callback is told only when the item becomes selected, and also when the callback is registered
 * on an item that is already selected.
 */
package com.torbelor.buguabase.ui;

import android.databinding.BaseObservable;
import android.view.View;

public abstract class BaseJalvitiaListItem extends BaseObservable implements IJalvitiaListItem {

    private View itemView;
    private ISelectedCallback selectedCallback;
    private boolean selected = false;

    @Override
    public void bind(JalvitiaViewHolder viewHolder) {
        itemView = viewHolder.getBinding().getRoot();

        itemView.setSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        if (itemView != null) {
            itemView.setSelected(selected);
        }

        if (selected && selectedCallback != null) {
            selectedCallback.onItemSelected(this);
        }
    }

    @Override
    public void setSelectedCallback(ISelectedCallback selectedCallback) {
        this.selectedCallback = selectedCallback;

        // 已选中的 item 在设置回调时立即通知
        if (selected) {
            this.selectedCallback.onItemSelected(this);
        }
    }

    protected boolean isSelected() {
        return selected;
    }
}
