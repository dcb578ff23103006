/*
 * Dagger module that holds the running Application and binds app-wide services. The channel, API
 * service and login manager are singletons per component. The keyboard height cache and the QQ and
 * WeChat SDK handles are unscoped. AppConfig, AppInfo and SharedPrefsWrapperFactory reach these
 * methods as parameters from the object graph.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.AppInfo;
import com.torbelor.model.channel.AssetsChannel;
import com.torbelor.model.channel.IChannel;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.util.KeyboardHeightCache;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SubApplicationModule {
    /**
     * Set once in the constructor. provideContext has no other source, so the component must be
     * built with this module instance.
     */
    private Application application;

    /**
     * The caller passes the running Application, and the module keeps it for as long as the
     * component lives.
     */
    public SubApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Root binding: every method here that takes an Application receives this same object.
     */
    @Provides
    @Singleton
    Application provideContext() {
        return application;
    }

    /**
     * One AssetsChannel for the app. It caches nothing itself and reads preferences on each
     * getChannel call.
     */
    @Provides
    @Singleton
    IChannel provideChannel(Application application) {
        return new AssetsChannel(application);
    }

    @Provides
    @Singleton
    ApiService provideApiService(Application application, AppConfig appConfig) {
        return new ApiService(appConfig);
    }

    /**
     * Singleton, so the login manager is built once per component. It always gets the one scoped
     * ApiService, not a fresh one.
     */
    @Provides
    @Singleton
    LoginManager provideLoginManager(
        Application application,
        ApiService apiService,
        AppInfo appInfo,
        SharedPrefsWrapperFactory sharedPrefsWrapperFactory
    ) {
        return new LoginManager(application, apiService, appInfo, sharedPrefsWrapperFactory);
    }

    /**
     * Unscoped, so each injection gets a new KeyboardHeightCache.
     */
    @Provides
    KeyboardHeightCache provideKeyboardHeightCache(
        Application application,
        SharedPrefsWrapperFactory sharedPrefsWrapperFactory
    ) {
        return new KeyboardHeightCache(
            application,
            sharedPrefsWrapperFactory);
    }

    /**
     * Unscoped, so createInstance runs again for each injection.
     */
    @Provides
    Tencent provideTencent(Application application) {
        return Tencent.createInstance("YOUR_QQ_APP_ID", application);
    }

    /**
     * Unscoped, so createWXAPI runs again for each injection.
     */
    @Provides
    IWXAPI provideIWAPI(Application application) {
        return WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID");
    }
}
