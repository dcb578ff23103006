/*
 * Holds the text, colours and border settings of a pasted text item and renders them into one
 * cached bitmap frame. Each setter that changes the look clears cachedBitmap, so the next getFrame
 * call renders again through ImageFileUtil.renderTextPastePic. It passes this object so the
 * renderer can read these settings, then pushes a new minimum scale and size into the base
 * PastePic. readSize goes through the same cache. The item reports a single frame, cannot be
 * flipped or resized, and is movable only when constructed as editable.
 */
package com.torbelor.model.ps;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.torbelor.model.R;
import com.torbelor.model.util.ImageFileUtil;

/**
 * 文字贴图
 */

public class TextPastePic extends PastePic implements ITextPastePic {
    /**
     * Rendered text image paired with the fitted text size that getFrame uses to work out the
     * minimum scale.
     */
    public static class TextBitmap {
        private final int textSize;
        private final Bitmap bitmap;

        public TextBitmap(int textSize, Bitmap bitmap) {
            this.textSize = textSize;
            this.bitmap = bitmap;
        }

        public int getTextSize() {
            return textSize;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * Starts empty, and setText refuses null, so getText never returns null.
     */
    private String text = "";
    private int textColor = Color.WHITE;
    private final int textSize;
    private final boolean editable;
    private final int borderWidth;
    /**
     * Stays 0, which as an Android colour int is fully transparent, until setBackgroundColor is
     * called.
     */
    private int textBgColor;
    private boolean border;
    /**
     * Lazily rendered frame; null means it must be rebuilt, and every appearance setter sets it
     * back to null.
     */
    private Bitmap cachedBitmap;
    private final Application application;
    /**
     * Border colour override; null means getBorderColor picks black or white from textColor.
     */
    private Integer customBorderColor;

    public TextPastePic(Application application,
                        IPastePicBoard pastePicBoard,
                        int textSize,
                        int borderWidth,
                        boolean editable) {
        super(pastePicBoard);
        this.application = application;
        this.textSize = textSize;
        this.borderWidth = borderWidth;
        this.editable = editable;
    }

    @Override
    public void setText(String text) {
        // A null text is ignored, leaving both the current text and the cached bitmap untouched.
        if (text == null) {
            return;
        }

        this.text = text;
        cachedBitmap = null;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setColor(int textColor) {
        this.textColor = textColor;
        cachedBitmap = null;
    }

    @Override
    public void setColorWithAutoBorder(int color) {
        // setColor already clears the cache; dropping the override afterwards makes getBorderColor
        // pick black or white from the new colour on the next render.
        setColor(color);
        customBorderColor = null;
    }

    @Override
    public void setBorderColor(int borderColor) {
        // The cache must be cleared as well, or the old border would keep being returned until
        // some other setter ran.
        customBorderColor = borderColor;
        cachedBitmap = null;
    }

    @Override
    public int getColor() {
        return textColor;
    }

    @Override
    public void setBackgroundColor(int textBgColor) {
        this.textBgColor = textBgColor;
        cachedBitmap = null;
    }

    @Override
    public int getBackgroundColor() {
        return textBgColor;
    }

    @Override
    public void setBorder(boolean border) {
        this.border = border;
        cachedBitmap = null;
    }

    @Override
    public boolean hasBorder() {
        return border;
    }

    @Override
    public boolean isResizable() {
        return false;
    }

    @Override
    public void flip() {
        // Text items never flip, so a flip request throws instead of being silently ignored;
        // isFlipped stays false to match.
        throw new IllegalStateException();
    }

    @Override
    public boolean isFlipped() {
        return false;
    }

    @Override
    public boolean isMovable() {
        return editable;
    }

    @Override
    public Bitmap getFrame(int index) {
        // Renders only when the cache was cleared or never filled; later calls return the same
        // Bitmap whatever index is passed, since there is one frame.
        if (cachedBitmap == null) {
            final Resources resources = application.getResources();

            // Box width, box height and maximum size come from dimension resources; the result
            // pairs the bitmap with the text size the renderer settled on.
            final TextBitmap textBitmap = ImageFileUtil.renderTextPastePic(
                    resources.getDimensionPixelOffset(R.dimen.text_paste_width),
                    resources.getDimensionPixelOffset(R.dimen.text_paste_height),
                    resources.getDimensionPixelOffset(R.dimen.text_paste_max_size),
                    this);

            cachedBitmap = textBitmap.getBitmap();

            int renderedTextSize = textBitmap.getTextSize();

            // Keeps the text from shrinking below text_paste_min_size. For example, a text size of
            // 400 with a minimum of 100 gives 0.25, while a text size of 80 gives 80/80 = 1, so it
            // cannot shrink at all.
            setMinScale(
                    (float) Math.min(
                            renderedTextSize,
                            resources
                                    .getDimensionPixelOffset(R.dimen.text_paste_min_size))
                            / renderedTextSize
            );

            // Size comes from the actual bitmap, not from textBitmap.getTextSize().
            setSize(new JalvitiaSize(cachedBitmap.getWidth(), cachedBitmap.getHeight()));
        }

        return cachedBitmap;
    }

    @Override
    protected JalvitiaSize readSize() {
        // getFrame may render and call setSize first; both that size and this one are read from
        // the same bitmap, so they agree.
        Bitmap bitmap = getFrame(0);

        return new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public int getFrameCount() {
        return 1;
    }

    @Override
    public Paint getPaint() {
        // Uses the constructor's text size, not the fitted size from the last render, so text
        // measured with this paint uses the base size.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);

        return paint;
    }

    @Override
    public String toString() {
        return "TextPastePic{" +
                "text='" + text + '\'' +
                ", textColor=" + textColor +
                ", textBgColor=" + textBgColor +
                ", border=" + border +
                "} \n--" + super.toString();
    }

    // 边框颜色：未单独设置时，白色或黄色系文字用黑色边框，其余用白色
    @Override
    public int getBorderColor() {
        final int whiteBorder = Color.WHITE;
        final int blackBorder = Color.BLACK;

        if (customBorderColor != null) {
            return customBorderColor;
        }

        // Matching is exact on the packed colour int, so with no override Color.rgb(219, 255, 43)
        // gets a black border while Color.rgb(219, 255, 44) gets a white one.
        if (textColor == Color.WHITE ||
                textColor == Color.rgb(253, 255, 43) ||
                textColor == Color.rgb(219, 255, 43)) {
            return blackBorder;
        } else {
            return whiteBorder;
        }
    }

    @Override
    public int getBorderWidth() {
        // Returns the border width passed to the constructor.
        return borderWidth;
    }
}
