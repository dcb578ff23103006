/*
 * Interstitial ad entry point that reports itself unavailable, so callers that check isAvailable
 * first skip show and load.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;

import javax.inject.Inject;

public class InterstitialAdManager {

    @Inject
    public InterstitialAdManager() {
    }

    public static boolean isAvailable() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void load() {
    }
}
