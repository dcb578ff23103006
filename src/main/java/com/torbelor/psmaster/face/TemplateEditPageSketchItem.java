/*
 * Holds one sketch image for a list, with a mutable index whose changes are pushed to the bound
 * view.
 */
package com.torbelor.psmaster.face;

import android.databinding.Bindable;
import android.net.Uri;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

public class TemplateEditPageSketchItem extends BaseJalvitiaListItem {
    private int index;
    private Uri imageUri;

    public TemplateEditPageSketchItem(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public int getViewType() {
        return R.layout.item_template_sketch;
    }

    public Uri getImageUri() {
        // Falls back to Uri.EMPTY, so binding never receives a null URI even when the constructor
        // got null.
        return imageUri != null ? imageUri : Uri.EMPTY;
    }

    @Bindable
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // Notifies a binding property id, so the shown index updates without rebinding the item.
        notifyPropertyChanged(89);
    }
}
