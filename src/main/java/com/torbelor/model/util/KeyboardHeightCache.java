/*
 * Persists a keyboard height in pixels in a preferences store named KeyboardHeightCache under the
 * key height. Reads fall back to the default_keyboard_height dimension resource until setHeight
 * stores a value, and both methods open the store through the injected SharedPrefsWrapperFactory
 * on each call.
 */
package com.torbelor.model.util;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.R;

import javax.inject.Inject;

public class KeyboardHeightCache {
    private final Application application;

    private final SharedPrefsWrapperFactory sharedPrefsWrapperFactory;

    @Inject
    public KeyboardHeightCache(Application application,
            SharedPrefsWrapperFactory sharedPrefsWrapperFactory) {
        this.application = application;
        this.sharedPrefsWrapperFactory = sharedPrefsWrapperFactory;
    }

    /**
     * The default is resolved from resources on every call, even when a stored value exists.
     */
    public int getHeight() {
        return sharedPrefsWrapperFactory.create("KeyboardHeightCache")
                .getInt("height",
                        application.getResources()
                                .getDimensionPixelOffset(R.dimen.default_keyboard_height));
    }

    public void setHeight(int height) {
        sharedPrefsWrapperFactory.create("KeyboardHeightCache")
                .putInt("height", height);
    }
}
