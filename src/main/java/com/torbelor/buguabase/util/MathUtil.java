package com.torbelor.buguabase.util;

import android.graphics.Color;

public class MathUtil {

    /**
     * Greatest common divisor, by Euclid.
     */
    public static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /**
     * Least common multiple, e.g. the frame count that plays GIFs of 2 and 3 frames together: 6.
     */
    public static int lcm(int a, int b) {
        return a / gcd(a, b) * b;
    }

    /**
     * A server color such as "#ff8800" or "ff8800" (with or without alpha) as a color int.
     */
    public static int toColorInt(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
