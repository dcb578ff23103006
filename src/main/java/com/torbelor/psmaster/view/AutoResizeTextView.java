package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text until it fits the view, with an outline in a stroke color.
 * Text changes go between beforeTextChange and afterTextChange; the fitting is done at the end.
 */
public class AutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 8;

    private boolean changing;
    private int strokeColor = Color.TRANSPARENT;
    private boolean stroking;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Transparent: no outline.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void beforeTextChange() {
        changing = true;
    }

    public void afterTextChange() {
        changing = false;
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!changing) {
            fitText();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Color.alpha(strokeColor) != 0) {
            // The outline first, in the stroke color, then the text over it.
            int textColor = getCurrentTextColor();
            stroking = true;
            setTextColor(strokeColor);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            getPaint().setStrokeWidth(getTextSize() / 8);
            super.onDraw(canvas);
            setTextColor(textColor);
            getPaint().setStyle(Paint.Style.FILL);
            stroking = false;
        }
        super.onDraw(canvas);
    }

    /**
     * Colors set while drawing the outline do not ask for another drawing.
     */
    @Override
    public void invalidate() {
        if (!stroking) {
            super.invalidate();
        }
    }

    /**
     * Lowers the text size a step at a time until the text's lines fit the width and height.
     */
    private void fitText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        CharSequence text = getText();
        if (width <= 0 || height <= 0 || text.length() == 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = getTextSize();
        while (size > minSize) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
            if (layout.getHeight() <= height && maxLineWidth(layout) <= width) {
                break;
            }
            size -= 1;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
    }

    private static float maxLineWidth(StaticLayout layout) {
        float max = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            max = Math.max(max, layout.getLineWidth(i));
        }
        return max;
    }
}
