/*
 * Wraps the application's preferences file of the given name, opened with MODE_PRIVATE so only
 * this app can use it; every create call returns a new wrapper.
 */
package com.torbelor.buguabase.util;

import android.app.Application;
import android.content.Context;

import javax.inject.Inject;

/**
 * Opens the private preferences file of the given name.
 */
public class SharedPrefsWrapperFactory {
    private final Application application;

    @Inject
    public SharedPrefsWrapperFactory(Application application) {
        this.application = application;
    }

    public SharedPrefsWrapper create(String name) {
        return new SharedPrefsWrapper(application.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
