package com.torbelor.model.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

public class TextUtil {

    /**
     * 格式化数量、个数，10000 变成 1.0W。（不是四舍五入）
     *
     * @param count 数量|个数
     * @return 格式化后的字符串
     */
    public static String formatCount(int count) {
        String countStr;
        if (count < 10000) {
            countStr = count + "";
        } else {
            // Drops the hundreds before dividing: 12345 gives 12000 / 10000f, shown as "1.2W";
            // 10000 gives "1.0W". Negative counts take the plain branch.
            countStr = (count / 1000 * 1000 / 10000f) + "W";
        }

        return countStr;
    }

    /**
     * Convert a file size to a human readable form.
     *
     * @param size the size in Byte.
     * @return A string human readable form.
     */
    public static String formatFileSize(float size) {

        String resultStr;

        // Zero is written "0 MB" with a space. Other sizes have no space, e.g. 1536 gives
        // "1.50KB".
        if (size == 0) {
            resultStr = "0 MB";
        } else {
            final String[] units = new String[]{"Byte", "KB", "MB", "GB", "TB"};
            int digitGroup = 0;
            while (size >= 1024) {
                size = size / 1024;
                ++digitGroup;
            }
            //noinspection StringBufferReplaceableByString
            StringBuilder sb = new StringBuilder();
            // Sizes of 1024 TB or more get "?" as the unit.
            String unit = digitGroup < units.length ? units[digitGroup] : "?";
            resultStr = sb.append(String.format(Locale.US, "%.2f", size))
                          .append(unit).toString();
        }

        return resultStr;
    }

    public static int fitTextSize(Context context, int width, String text) {

        // Starts at 200 px and steps down by 2, so a result below 200 is always even. Text that
        // already fits keeps 200.
        int hintTextSize = 200;
        //获取恰好不换行时的文字大小
        while (measureTextWidth(context, hintTextSize, text) > width) {
            hintTextSize -= 2;
        }

        return hintTextSize;
    }

    /**
     * 测量文字的宽度。
     *
     * @param context  上下文
     * @param textSize 文字大小
     * @param text     文字
     * @return 该文字的宽度。
     */
    private static int measureTextWidth(Context context, int textSize, String text) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(text);
        // Unspecified specs in both directions let the view take its unconstrained width. A new
        // TextView is built on every call.
        tv.measure(0, 0);
        return tv.getMeasuredWidth();
    }
}
