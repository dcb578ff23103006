/*
 * Full-screen guide shown until the user taps i_know; a "make" flag in the "guide" preferences
 * records the dismissal.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.psmaster.R;

public class MakeGuideView extends FrameLayout {
    private SharedPreferences prefs;

    public MakeGuideView(Context context) {
        super(context);
    }

    public MakeGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_make_guide, this);
        prefs = getContext().getSharedPreferences("guide", Context.MODE_PRIVATE);
        // Defaults to true, so the guide shows on first run; when false, the visibility from the
        // layout is left as is.
        if (prefs.getBoolean("make", true)) {
            setVisibility(VISIBLE);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consume clicks so they don't reach the views underneath
            }
        });
        findViewById(R.id.i_know).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persisting false keeps later instances from forcing themselves visible; apply
                // writes in the background.
                setVisibility(GONE);
                prefs.edit().putBoolean("make", false).apply();
            }
        });
    }
}
