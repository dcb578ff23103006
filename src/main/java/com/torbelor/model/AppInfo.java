/*
 * Reads device details through the injected Application; getAndroidId asks the system secure
 * settings for the Android ID.
 */
package com.torbelor.model;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.graphics.Point;
import android.provider.Settings;

import javax.inject.Inject;

public class AppInfo {

    private Point point = null;

    private final Application application;

    @Inject
    public AppInfo(Application application) {
        this.application = application;
    }

    @SuppressLint("HardwareIds")
    @TargetApi(3)
    public String getAndroidId() {
        // Queries the content resolver on every call rather than storing the result.
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
