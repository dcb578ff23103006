/*
 * A category title in the template center's horizontal row. It shows the title, forwards taps to
 * the category presenter with its template id, and is marked selected when its page is shown.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.psmaster.R;

public class TemplateCenterTitleViewModel extends BaseJalvitiaListItem {
    private final String title;
    private final long templateId;
    private final TemplateCenterContract.Presenter presenter;

    public TemplateCenterTitleViewModel(String title, long templateId, TemplateCenterContract.Presenter presenter) {
        this.title = title;
        this.templateId = templateId;
        this.presenter = presenter;
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_center_title;
    }

    public String getTitle() {
        return title;
    }

    public void onItemClick(View v) {
        presenter.onTitleClick(templateId);
    }

    public void select() {
        // Only ever sets selected to true; nothing in this class clears it.
        setSelected(true);
    }

}
