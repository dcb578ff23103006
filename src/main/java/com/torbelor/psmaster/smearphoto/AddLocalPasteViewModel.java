/*
 * List item for the local paste group that uses the item_add_local_paste_image layout and forwards
 * each tap to the listener's onCancel, which the interface documents as the add-local-paste click.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * 本地贴图分组中的“从手机中添加”项
 */
public class AddLocalPasteViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
  private final IAddLocalPasteClickListener listener;

  public AddLocalPasteViewModel(IAddLocalPasteClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getViewType() {
    return R.layout.item_add_local_paste_image;
  }

  public void onClick(View view) {
    listener.onCancel();
  }

  public interface IAddLocalPasteClickListener {
    /**
     * 点击了添加本地贴图
     */
    void onCancel();
  }
}
