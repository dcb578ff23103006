/*
 * Draws two kinds of pic: text pics as a bitmap rendered from their text, and image pics loaded
 * from their file through Fresco. The border background and the content paddings are picked by
 * whether the pic is a text pic, and bindContent throws for any other pic type.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IImagePastePic;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.MirrorSimpleDraweeView;

import javax.inject.Inject;

public class PasteViewRender extends PastePicBaseRender {
    /**
     * Injectable constructor; the click listener may be null.
     */
    @Inject
    public PasteViewRender(Application application, IPastePicBoard board, @Nullable IItemClick itemClick) {
        super(application, board, itemClick);
    }

    @Override
    protected int getBackgroundRes(IPastePic data) {
        // Text pics and other pics get different selected-border drawables.
        return data instanceof ITextPastePic ? R.drawable.paste_pic_border_selected
                : R.drawable.paste_pic_solid_border_selected;
    }

    @Override
    protected int getHorizontalPadding(IPastePic data) {
        // Text pics use their own padding dimension; other pics use the pic padding.
        return data instanceof ITextPastePic ? application.getResources().getDimensionPixelOffset(
                R.dimen.paste_text_horizontal_padding)
                : application.getResources().getDimensionPixelOffset(
                R.dimen.paste_pic_horizontal_padding);
    }

    @Override
    protected int getVerticalPadding(IPastePic data) {
        return data instanceof ITextPastePic ? application.getResources().getDimensionPixelOffset(
                R.dimen.paste_text_vertical_padding)
                : application.getResources().getDimensionPixelOffset(
                R.dimen.paste_pic_horizontal_padding);
    }

    @Override
    protected void bindContent(IPastePic data, MirrorSimpleDraweeView contentView) {
        if (data instanceof ITextPastePic) {
            Bitmap bitmap = createTextBitmap((ITextPastePic) data);
            contentView.setImageBitmap(bitmap);

            // The content view takes the bitmap's pixel size, so the container's scale starts from
            // the rendered text's real size.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            layoutParams.height = bitmap.getHeight();

            contentView.setLayoutParams(layoutParams);
        } else if (data instanceof IImagePastePic) {
            // Image content is laid out at the pic's unscaled size, and scaleView enlarges it from
            // there.
            JalvitiaSize size = data.getSize();

            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = size.getWidth();
            layoutParams.height = size.getHeight();

            contentView.setLayoutParams(layoutParams);

            IImagePastePic imagePastePic = (IImagePastePic) data;
            DraweeController controller = contentView.getController();
            // Only the first bind creates a controller, so later prints of the same view keep the
            // loaded image instead of requesting it again. The mirror flag below is still applied
            // on every bind.
            if (controller == null) {
                Uri uri = Uri.fromFile(imagePastePic.getFile());
                controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(contentView.getController())
                        .setUri(uri)
                        .setAutoPlayAnimations(true).build();

                contentView.setController(controller);
            }

            contentView.setMirror(data.isFlipped());
        } else {
            // Any type other than text or image pics stops rendering with this exception.
            throw new IllegalStateException("Unknown IPastePic type: " + data.toString());
        }
    }

    private Bitmap createTextBitmap(ITextPastePic data) {
        Bitmap bitmap;
        // A text pic with no text is rendered as placeholder text at the configured size.
        if (TextUtils.isEmpty(data.getText())) {
            Resources res = application.getResources();
            bitmap = ImageFileUtil.renderTextBitmap(res.getDimensionPixelOffset(R.dimen.text_paste_width),
                    res.getDimensionPixelOffset(R.dimen.text_paste_height),
                    res.getString(R.string.tap_to_modify_text),
                    data.getPaint(), data.getBackgroundColor(), data.hasBorder(),
                    data.getBorderColor(),
                    data.getBorderWidth(), res.getDimensionPixelSize(R.dimen.text_paste_max_size)
            ).getBitmap();

            // Records the placeholder bitmap's size on the pic so that later bounds use it.
            data.setSize(new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight()));
        } else {
            // Non-empty text uses the pic's first frame.
            bitmap = data.getFrame(0);
        }
        return bitmap;
    }
}
