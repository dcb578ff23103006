package com.torbelor.buguabase;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The static adapters the generated bindings call. Values named "resource" are resource ids, as
 * the view models return them (R.drawable.*, R.color.*, R.string.*); 0 means none.
 */
public class DataBindingAdapters {

    @BindingAdapter({"bind:imageResource"})
    public static void setImageResource(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    @BindingAdapter({"bind:imageBitmap"})
    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Tints the image with a color value (ARGB), 0 clears the tint.
     */
    @BindingAdapter({"bind:imageColor"})
    public static void setImageColor(ImageView view, int color) {
        if (color == 0) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(color);
        }
    }

    @BindingAdapter({"bind:backgroundResource"})
    public static void setBackgroundResource(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /**
     * A color value (ARGB).
     */
    @BindingAdapter({"bind:backgroundColor"})
    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * The text color from a color resource.
     */
    @BindingAdapter({"bind:textColorResource"})
    public static void setTextViewColor(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /**
     * The foreground color: a text's color from a color resource, an image's tint from the color
     * itself (the text paste's swatches bind the picked color).
     */
    @BindingAdapter({"bind:foreground"})
    public static void bindForeground(View view, int colorRes) {
        if (colorRes == 0) {
            return;
        }
        int color = view instanceof TextView ? ContextCompat.getColor(view.getContext(), colorRes) : colorRes;
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
    }

    @BindingAdapter({"bind:textResource"})
    public static void setTextResource(TextView view, int stringRes) {
        if (stringRes != 0) {
            view.setText(stringRes);
        }
    }

    /**
     * The icon above a label.
     */
    @BindingAdapter({"bind:textIcon"})
    public static void setTextIcon(TextView view, int drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    /**
     * The height in px.
     */
    @BindingAdapter({"bind:layoutHeight"})
    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * The width in px.
     */
    @BindingAdapter({"bind:layoutWidth"})
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter({"bind:offsetX"})
    public static void setOffsetX(View view, int offsetX) {
        view.setTranslationX(offsetX);
    }

    @BindingAdapter({"bind:offsetY"})
    public static void setOffsetY(View view, int offsetY) {
        view.setTranslationY(offsetY);
    }

    @BindingAdapter({"bind:visibility"})
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The row's position in its list, kept on the view as its tag.
     */
    @BindingAdapter({"bind:position"})
    public static void bindPosition(View view, int position) {
        view.setTag(position);
    }

    /**
     * Selects the child at the index (a tab row) and deselects the others.
     */
    @BindingAdapter({"bind:selectedIndex"})
    public static void bindSelectedIndex(LinearLayout container, int selectedIndex) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == selectedIndex);
        }
    }

    /**
     * A tool button's state: 0 disabled, otherwise enabled.
     */
    @BindingAdapter({"bind:buttonState"})
    public static void setButtonState(View view, int state) {
        view.setEnabled(state != 0);
    }
}
