/*
 * A tab label that draws its text in the default bold typeface while selected and the default
 * regular typeface otherwise.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TabTextView extends AppCompatTextView {

    public TabTextView(Context context) {
        this(context, null);
    }

    public TabTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The typeface follows every setSelected call, so a tab that becomes unselected loses its
        // bold.
        if(selected) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
