package com.torbelor.psmaster.util;

import android.graphics.Color;

import java.util.Arrays;

/**
 * The colors a ColorBar offers; the first, transparent, stands for "no color".
 */
public class ColorBarUtil {
    private static final int[] COLORS = {
            Color.TRANSPARENT,
            0xffffffff, 0xff000000, 0xff9e9e9e, 0xfff44336, 0xffe91e63, 0xffff9800, 0xffffeb3b,
            0xff8bc34a, 0xff4caf50, 0xff00bcd4, 0xff2196f3, 0xff3f51b5, 0xff9c27b0, 0xff795548
    };

    public static int[] getColors() {
        return COLORS.clone();
    }

    /**
     * Without the transparent one, for what must have a color (a text).
     */
    public static int[] getColorsExcludingFirst() {
        return Arrays.copyOfRange(COLORS, 1, COLORS.length);
    }
}
