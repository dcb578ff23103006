/*
 * Supplies the discovery screen's presenter, built from a template service created by ApiService,
 * plus the app info and the native ad loader.
 */
package com.torbelor.model.template;

import com.torbelor.model.AppInfo;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.network.ITemplateService;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverTemplateModule {
    @Provides
    @ActivityScope
    public DiscoverTemplateContract.Presenter provideNewPresenter(
            ApiService apiService, AppInfo appInfo, DiscoverTemplateContract.ILoadNativeAd nativeAd) {
        // ActivityScope keeps one presenter per scoped component, so the template service is
        // created once along with it.
        return new DiscoverTemplatePresenter(apiService.createService(ITemplateService.class),
                appInfo,
                nativeAd);
    }
}
