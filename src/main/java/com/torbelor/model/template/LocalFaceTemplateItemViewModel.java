/*
 * Wraps one template and its thumbnail path as a list item and delegates clicks and size lookups
 * to the callback given at construction, so one template can appear in two lists at different
 * sizes by passing different callbacks.
 */
package com.torbelor.model.template;

import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.R;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.Template;

public class LocalFaceTemplateItemViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private final Template template;
    private final String thumbPath;
    private final ITemplateCallback callback;
    public static final int viewType = R.id.vm_local_face_template_item;

    public interface ITemplateCallback {
        void onTemplateClick(Template template);

        JalvitiaSize getItemSize();
    }

    public LocalFaceTemplateItemViewModel(Template template,
            String thumbPath,
            ITemplateCallback callback) {
        this.template = template;
        this.thumbPath = thumbPath;
        this.callback = callback;
    }

    public Uri getThumbUri() {
        return Uri.parse(thumbPath);
    }

    public void onClick(View view) {
        callback.onTemplateClick(template);
        setSelected(true);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * Width and height are read from the callback on every call rather than stored, so a size the
     * callback learns later is picked up.
     */
    public int getWidth() {
        return callback.getItemSize().getWidth();
    }

    public int getHeight() {
        return callback.getItemSize().getHeight();
    }
}
