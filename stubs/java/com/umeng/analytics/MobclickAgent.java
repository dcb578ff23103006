// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (the SDK isn't served,
// and nothing is sent anywhere): page events and reported errors only go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getName());
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, "reportError: " + error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w(TAG, "reportError", error);
    }
}
