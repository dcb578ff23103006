/*
 * Holds the data for one template cell in the grid. It supplies the thumbnail URI, a localized
 * usage-count text, and a cell size that the host's IItemSize computes from the template's own
 * width and height. Clicks are forwarded to the item presenter with the template's type and id.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.R;

public class TemplateCenterTemplateViewModel extends BaseJalvitiaListItem {
    private final Context context;
    private final TemplateType templateType;
    private final long templateId;
    private final int usedTimes;
    private final String imageUrl;
    private final TemplateCenterItemContract.Presenter presenter;
    private final int width;
    private final int height;
    /**
     * Size policy supplied by the host. It receives the template's width and height and returns
     * the cell's width and height.
     */
    private final IItemSize itemSize;

    public TemplateCenterTemplateViewModel(Context context, TemplateType templateType, long templateId, int usedTimes, String imageUrl, TemplateCenterItemContract.Presenter presenter, int width, int height, IItemSize itemSize) {
        this.context = context;
        this.templateType = templateType;
        this.templateId = templateId;
        this.usedTimes = usedTimes;
        this.imageUrl = imageUrl;
        this.presenter = presenter;
        this.width = width;
        this.height = height;
        this.itemSize = itemSize;
    }

    @Override
    public int getViewType() {
        // Matches the id registered through addType in the grid adapter, which pairs it with
        // item_template_center_template.
        return R.id.vm_template_center_template;
    }

    public Uri getImageUri() {
        return Uri.parse(imageUrl);
    }

    public String getUsedTimesText() {
        // The count goes through TextUtil.formatCount before it is placed into the used_times
        // string.
        return context.getString(R.string.used_times, formatCount(usedTimes));
    }

    public void onItemClick(View v) {
        presenter.onTemplateClick(templateType, templateId);
    }

    public int getItemWidth() {
        return itemSize.getWidth(width, height);
    }

    public int getItemHeight() {
        return itemSize.getHeight(width, height);
    }

    static String formatCount(int count) {
        return TextUtil.formatCount(count);
    }

    public interface IItemSize {
        int getWidth(int specWidth, int specHeight);

        int getHeight(int specWidth, int specHeight);
    }
}
