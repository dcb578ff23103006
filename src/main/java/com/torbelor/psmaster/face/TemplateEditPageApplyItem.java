/*
 * The apply row of the edit list. Its click reports to the callback whether every image slot is
 * filled, and the activity updates that flag through setChecked.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

public class TemplateEditPageApplyItem extends BaseJalvitiaListItem {
  public interface Callback {
    void onResult(boolean isMosaic);
  }

  private final Callback callback;
  /**
   * Stays false until setChecked is called, so clicking before then reports false.
   */
  private boolean checked = false;

  public TemplateEditPageApplyItem(Callback callback) {
    this.callback = callback;
  }

  @Override
  public int getViewType() {
    return R.id.vm_template_edit_page_apply_item;
  }

  public void onClick(View view) {
    callback.onResult(checked);
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }
}
