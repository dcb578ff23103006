/*
 * Holds one image slot of the template editing list: it binds into an image view, picks how the
 * picture is scaled from the template item's type, and reports clicks back with its list position.
 * Until setImageFile is called the slot has no file, so the bound URI is null and the add-image
 * background shows. After a file is set, change notifications make the bound view read both values
 * again.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemTemplateImageBinding;

import java.io.File;

public class TemplateEditPageItem extends BaseJalvitiaListItem {
    @Override
    public int getViewType() {
        return R.id.vm_template_edit_page_item;
    }

    /**
     * Zero-based and used only to build the display name, so it can differ from position.
     */
    private final int index;
    /**
     * Passed back unchanged to the listener on each click.
     */
    private final int position;
    private final TemplateItem templateItem;
    private final Context context;
    private final OnItemClick listener;
    private File imageFile;

    public TemplateEditPageItem(int index, int position, TemplateItem templateItem, Context context,
                                OnItemClick listener) {
        this.index = index;
        this.position = position;
        this.templateItem = templateItem;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        super.bind(holder);

        // The cast assumes the holder was created from the item_template_image layout.
        GenericDraweeHierarchy hierarchy = ((ItemTemplateImageBinding) holder.getBinding()).image.getHierarchy();

        // 根据不同大类型的图片，设置裁剪范围
        switch (templateItem.getType()) {
            // Type 2 shows the whole picture inside the view, and type 3 fills the view and crops
            // what overflows. Any other type leaves whatever scale type the hierarchy already has.
            case 2:
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                break;
            case 3:
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                break;
            default:
                // Do nothing
        }
    }

    public String getItemName() {
        // Formats a one-based number, so index 0 is shown with 1.
        return context.getString(R.string.item_name, index + 1);
    }

    @Bindable
    public Uri getImageUri() {
        // Null while no file is set, which lets the binding show nothing instead of a file URI.
        return imageFile != null ? Uri.fromFile(imageFile) : null;
    }

    @Bindable
    public int getBackgroundRes() {
        return imageFile == null ? R.drawable.btn_add_image : R.drawable.item_template_image_bg;
    }

    public void onClick(View view) {
        listener.onItemClick(this, position);
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
        // Raises change notices for two binding property ids, so bound views refresh after the
        // file changes.
        notifyPropertyChanged(63);
        notifyPropertyChanged(1);
    }

    public TemplateItem getTemplateItem() {
        return templateItem;
    }

    public interface OnItemClick {
        void onItemClick(TemplateEditPageItem item, int position);
    }
}
