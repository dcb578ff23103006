/*
 * A row of four points that selects a pen size index from 0 to 3. A click deselects every child,
 * selects the clicked point and reports its index to the callback. The constructor clicks the
 * third point, making index 2 the starting choice.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

/**
 * 由四个可选点组成的视图，用于选择画笔大小
 */
public class PointView extends LinearLayout {
    private Callback callback;
    private int selectedIndex;

    public interface Callback {
        void onPointSelected(int index);
    }

    @OnClick({ R.id.p0, R.id.p1, R.id.p2, R.id.p3 })
    void onClick(View view) {
        // Clicking the already selected point sends no callback.
        if (view.isSelected()) {
            return;
        }

        // Clears the selected state on all child views before the clicked one is marked.
        dispatchSetSelected(false);
        view.setSelected(true);

        switch (view.getId()) {
            case R.id.p0:
                selectedIndex = 0;
                break;
            case R.id.p1:
                selectedIndex = 1;
                break;
            case R.id.p2:
                selectedIndex = 2;
                break;
            case R.id.p3:
                selectedIndex = 3;
                break;
        }

        if (callback != null) {
            callback.onPointSelected(selectedIndex);
        }
    }

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.point, this);

        ButterKnife.bind(this);

        // No callback is set yet, so this only records index 2; setCallback reports it later.
        findViewById(R.id.p2).performClick();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        // Reports the current index at once, so the receiver starts with the preselected pen size.
        this.callback.onPointSelected(selectedIndex);
    }
}
