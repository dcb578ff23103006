/*
 * ProgressBar whose context is wrapped in a theme built from the platform small progress-bar
 * style, and which sets wrap_content layout parameters on itself.
 */
package com.torbelor.buguabase.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(wrapSmallStyle(context), attrs);

        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapSmallStyle(context), attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Wrap_content parameters preset at construction; when the view is inflated inside a
        // parent, the inflater replaces them with the parent's parameters.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("WrongConstant")
    private static Context wrapSmallStyle(Context context) {
        return new ContextThemeWrapper(context, android.R.style.Widget_ProgressBar_Small);
    }
}
