/*
 * Static data binding adapters used from layout attributes. Three image adapters build Fresco
 * controllers from a Uri or URL, downsampling to the view's size when it is fixed. The rest set
 * top padding, selected state, spannable text and bottom margin.
 */
package com.torbelor.psmaster;

import android.databinding.BindingAdapter;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class DataBindingAdapters {

    /**
     * Bind an image uri.
     *
     * @param view     the image view that show image
     * @param imageUri the image uri.
     */
    @BindingAdapter({"bind:imageUri"})
    public static void bindImageUri(SimpleDraweeView view, Uri imageUri) {
        // A null uri leaves whatever image the view already shows.
        if (imageUri != null) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
            int imageWidth = view.getLayoutParams().width;
            int imageHeight = view.getLayoutParams().height;
            // Resizing applies only to fixed pixel sizes: MATCH_PARENT (-1) and WRAP_CONTENT (-2)
            // are negative and skip it, while a 200x200 view decodes the image down to about that
            // size.
            if (imageWidth > 0 && imageHeight > 0) {
                imageRequestBuilder.setResizeOptions(new ResizeOptions(imageWidth, imageHeight));
            }
            // Rotates the image according to its EXIF orientation.
            imageRequestBuilder.setAutoRotateEnabled(true);
            // Passing the old controller lets Fresco reuse it, and animated images such as GIFs
            // start playing on load.
            DraweeController controller =
                    Fresco
                            .newDraweeControllerBuilder()
                            .setImageRequest(imageRequestBuilder.build())
                            .setOldController(view.getController())
                            .setAutoPlayAnimations(true).build();

            view.setController(controller);
        }
    }

    /**
     * Bind an image uri.
     *
     * @param view     the image view that show image
     * @param imageUri the image uri.
     */
    @BindingAdapter({"bind:imageUriNoResize"})
    public static void bindImageUriNoResize(SimpleDraweeView view, Uri imageUri) {
        // A null uri is ignored here too, keeping the current image.
        if (imageUri != null) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
            int imageWidth = view.getLayoutParams().width;
            int imageHeight = view.getLayoutParams().height;
            if (imageWidth > 0 && imageHeight > 0) {
                imageRequestBuilder.setResizeOptions(new ResizeOptions(imageWidth, imageHeight));
            }
            imageRequestBuilder.setAutoRotateEnabled(true);
            // Same as bindImageUri, except this chain lacks the final .setAutoPlayAnimations(true). Resize options are
            // still set for fixed sizes.
            DraweeController controller =
                    Fresco
                            .newDraweeControllerBuilder()
                            .setImageRequest(imageRequestBuilder.build())
                            .setOldController(view.getController())
                            .build();

            view.setController(controller);
        }
    }

    /**
     * Bind an image url.
     *
     * @param view     The image view that show the image.
     * @param imageUrl The image http url.
     */
    @BindingAdapter({"bind:imageUrl"})
    public static void bindImageUrl(SimpleDraweeView view, String imageUrl) {
        // A null or empty URL clears the view with Uri.EMPTY; any other string goes through
        // bindImageUriNoResize, so animated images are not auto-played.
        if (!TextUtils.isEmpty(imageUrl)) {
            bindImageUriNoResize(view, Uri.parse(imageUrl));
        } else {
            ((SimpleDraweeView)view).setImageURI(Uri.EMPTY);
        }
    }

    @BindingAdapter({"bind:paddingTop"})
    public static void bindPaddingTop(View view, int paddingTop) {
        // Only the top padding changes, in pixels; the other three sides are kept.
        view.setPadding(
                view.getPaddingLeft(),
                paddingTop,
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }

    @BindingAdapter({"bind:selected"})
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("bind:spannableText")
    public static void bindSpannableText(TextView tv, SpannableStringBuilder spannableStringBuilder) {
        // BufferType.SPANNABLE makes the TextView keep a Spannable whose spans can be changed
        // after it is set.
        tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * The bottom margin in px, e.g. the space under a list row.
     */
    @BindingAdapter({"bind:layoutMargin"})
    public static void setLayoutMargin(View view, int margin) {
        // Views without margin layout params are left untouched; setting the params again requests
        // a new layout with the changed bottom margin.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }
}
