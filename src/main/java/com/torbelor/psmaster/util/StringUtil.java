package com.torbelor.psmaster.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    /**
     * The width of the text on screen: a wide (CJK) character counts 2, any other 1.
     */
    public static int getDisplayLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += charWidth(text.charAt(i));
        }
        return length;
    }

    /**
     * The longest start of the text whose display length is within maxLength.
     */
    public static String truncateToWidth(String text, int maxLength) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += charWidth(text.charAt(i));
            if (length > maxLength) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    private static int charWidth(char c) {
        return c < 0x80 ? 1 : 2;
    }

    /**
     * A time (ms) as seen from now: 刚刚, N分钟前, N小时前, N天前, then the date.
     */
    public static String formatRelativeTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
