/*
 * Draws a row of equal-width swatches, one per palette entry, and maps touches along the row to a
 * swatch index. On down and move it reports the swatch under the finger to IColorCallback, but
 * only when the index changes. It reports the finger's raw screen position to
 * IColorCursorPositionCallback on every such event. Up or cancel reports release. setColors
 * replaces the palette and clears the selection; with an empty palette nothing is drawn and
 * touches are refused.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torbelor.model.ps.JalvitiaPoint;

/**
 * A row of color swatches to slide a finger along: the color under the finger is selected, and
 * the finger's place (on screen) is told so a preview can follow it.
 */
public class ColorBar extends View {

    public interface IColorCallback {
        void onColorSelected(int color);
    }

    public interface IColorCursorPositionCallback {
        void onCursorPositionChanged(JalvitiaPoint point);

        void onCursorReleased();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    /**
     * -1 means no selection, so the first touch after setColors always reports a color, even for
     * the same index as before.
     */
    private int selectedIndex = -1;
    private IColorCallback colorCallback;
    private IColorCursorPositionCallback positionCallback;

    public ColorBar(Context context) {
        super(context);
    }

    public ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int[] colors) {
        // The array is stored as given, not copied.
        this.colors = colors;
        selectedIndex = -1;
        invalidate();
    }

    public void setColorCallback(IColorCallback colorCallback) {
        this.colorCallback = colorCallback;
    }

    public void setPositionCallback(IColorCursorPositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float width = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            float left = i * width;
            if (Color.alpha(colors[i]) == 0) {
                // 透明：白底灰色斜线
                paint.setColor(Color.WHITE);
                canvas.drawRect(left, 0, left + width, getHeight(), paint);
                paint.setColor(Color.LTGRAY);
                // The line is a tenth of the bar's height thick and runs from the swatch's
                // bottom-left corner to its top-right corner.
                paint.setStrokeWidth(getHeight() / 10f);
                canvas.drawLine(left, getHeight(), left + width, 0, paint);
            } else {
                paint.setColor(colors[i]);
                canvas.drawRect(left, 0, left + width, getHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0) {
            // Returning false lets touches pass through while no palette is set.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps the parent from taking over the gesture while the finger slides along the
                // bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Example: a width of 300 px, 15 colors and x = 100 give 100 / 300 * 15 = 5. A
                // finger beyond either end is clamped to 0 or 14.
                int index = (int) (event.getX() / getWidth() * colors.length);
                index = Math.max(0, Math.min(colors.length - 1, index));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (colorCallback != null) {
                        colorCallback.onColorSelected(colors[index]);
                    }
                }
                if (positionCallback != null) {
                    positionCallback.onCursorPositionChanged(
                            new JalvitiaPoint((int) event.getRawX(), (int) event.getRawY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (positionCallback != null) {
                    // The selection is kept after release; only the position callback hears of it.
                    positionCallback.onCursorReleased();
                }
                return true;
            default:
                return true;
        }
    }
}
