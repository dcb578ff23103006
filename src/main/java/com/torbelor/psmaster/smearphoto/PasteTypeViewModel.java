/*
 * List item for one paste category. It shows the category's name, switches its image visibility
 * and color with the selected flag, and passes taps to an OnTypeClickListener. Its row layout is
 * item_paste_image_type.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.Bindable;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ps.imagepaste.PasteClass;
import com.torbelor.psmaster.R;

public class PasteTypeViewModel extends BaseJalvitiaListItem implements
    IJalvitiaListItem {
  private PasteClass pasteClass;
  private OnTypeClickListener clickListener;
  private boolean selected;

  @Override
  public int getViewType() {
    return R.layout.item_paste_image_type;
  }

  @Override
  public void setSelected(boolean selected) {
    // Bound views only see the new selection after these two property notifications.
    this.selected = selected;
    notifyPropertyChanged(67);
    notifyPropertyChanged(115);
  }

  @Bindable
  public int getImageVisibility() {
    // INVISIBLE keeps the image's space in the layout, so the row does not shift when selection
    // changes.
    return selected ? View.VISIBLE : View.INVISIBLE;
  }

  @Bindable
  public int getColor() {
    // Returns a color resource id, not a resolved color value.
    return selected ? R.color.colorPrimary : R.color.colorTextNormal;
  }

  public String getTitle() {
    return pasteClass.getName();
  }

  public void onItemClick(View view) {
    // Passes this row's PasteClass to the listener.
    clickListener.onTypeClick(pasteClass);
  }

  @Deprecated
  public interface OnTypeClickListener {
    @Deprecated
    void onTypeClick(PasteClass pasteClass);
  }
}
