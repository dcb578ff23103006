/*
 * List item for one saved face. It exposes the image file as a thumbnail URI at a size shared by
 * all items, along with two bindable flags, selected and editing. Clicks go to the
 * OnFaceClickListener, which decides what a click means; the item never changes its own flags.
 */
package com.torbelor.model.template;

import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.R;
import com.torbelor.model.template.model.LocalFaceImage;

/**
 * 人脸历史中的一张人脸。编辑状态下显示选择图标，点击切换选中；否则点击即选用这张人脸。
 */
public class LocalFaceHistoryItemViewModel extends BaseJalvitiaListItem {
    public static final int TYPE = R.layout.item_face_history_item;

    /**
     * 由列表宽度决定，所有人脸共用
     */
    public static int itemWidth;
    /**
     * Static like itemWidth, so setting either one affects every item bound afterwards. Both are 0
     * until set.
     */
    public static int itemHeight;

    private final LocalFaceImage image;
    private final OnFaceClickListener listener;
    private boolean selected = false;
    private boolean editing = false;

    public LocalFaceHistoryItemViewModel(LocalFaceImage image, OnFaceClickListener listener) {
        this.image = image;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return TYPE;
    }

    public LocalFaceImage getImage() {
        return image;
    }

    public int getThumbnailWidth() {
        return itemWidth;
    }

    public int getThumbnailHeight() {
        return itemHeight;
    }

    public Uri getThumbnailUri() {
        return Uri.fromFile(image.getFile());
    }

    @Bindable
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only the flag, so the caller must re-derive any screen state that depends on
     * selection.
     */
    public void setChecked(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(102);
    }

    @Bindable
    public int getSelectionIconVisibility() {
        // The icon shows only while editing. Selection and editing are independent flags, so
        // clearing editing leaves a selection in place unless setChecked(false) is also called.
        return editing ? View.VISIBLE : View.GONE;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyPropertyChanged(35);
    }

    public void onClick(View view) {
        listener.onFaceClick(this);
    }

    public interface OnFaceClickListener {
        void onFaceClick(LocalFaceHistoryItemViewModel item);
    }
}
