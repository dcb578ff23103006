/*
 * Binds the SettingContract.Presenter interface to the injected SettingPresenter under the
 * activity scope annotation.
 */
package com.torbelor.model.setting;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    @ActivityScope
    @Provides
    public SettingContract.Presenter provideSettingPresenter(SettingPresenter settingPresenter) {
        // Returns the same instance it receives, so any request for the interface gets a
        // SettingPresenter.
        return settingPresenter;
    }

}
