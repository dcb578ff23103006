/*
 * Reads the app's own version name from the package manager. If the package can't be found, the
 * name is an empty string instead of an exception.
 */
package com.torbelor.model.setting;

import android.app.Application;
import android.content.pm.PackageManager;

import javax.inject.Inject;

public class AppInfo {

    private final Application application;

    @Inject
    public AppInfo(Application application) {
        this.application = application;
    }

    public String getVersionName() {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
