/*
 * Dagger module that holds the Activity given at construction and supplies, once per activity
 * scope, an IShare made by wrapping a ShareImpl in a ShareMp4Impl, both using the same
 * FileManager.
 */
package com.torbelor.model.dagger.module;

import android.app.Activity;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareImpl;
import com.torbelor.model.share.ShareMp4Impl;

import dagger.Provides;

@dagger.Module
public class ShareModule {
    private final Activity activity;

    public ShareModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    IShare provideShare(FileManager fileManager) {
        ShareImpl shareImpl = new ShareImpl(fileManager, activity);

        return new ShareMp4Impl(shareImpl, fileManager);
    }
}
