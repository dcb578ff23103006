/*
 * Provides the database helper and the download manager as singletons, so one manager shares one
 * helper and its reset of EXECUTING rows runs once.
 */
package com.torbelor.buguabase.webfile;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class WebFileModule {

    @Provides @Singleton
    public WebFileDBHelper provideDbHelper(Application application) {
        return new WebFileDBHelper(application);
    }

    @Provides @Singleton
    public IJalvitiaDownloadManager provideDownloadManager(WebFileDBHelper dbHelper) {
        return new JalvitiaDownloadManager(dbHelper);
    }
}
