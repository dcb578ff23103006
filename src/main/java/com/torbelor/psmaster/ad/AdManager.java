/*
 * Static ad setup hooks that take a Context; calling either one changes no state.
 */
package com.torbelor.psmaster.ad;

import android.content.Context;

public class AdManager {

    public static void init(Context context) {
    }

    public static void preload(Context context) {
    }
}
