/*
 * Border implementation that keeps the Application as its context and adds no methods of its own.
 */
package com.torbelor.model.image;

import android.app.Application;
import android.content.Context;

import javax.inject.Inject;

public class BitmapBorderRs implements IBitmapBorder {

    private final Context context;

    @Inject
    public BitmapBorderRs(Application application) {
        this.context = application;
    }
}
