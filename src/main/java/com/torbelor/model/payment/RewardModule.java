/*
 * Dagger module for the reward screen that binds RewardPresenter as the Presenter, one per
 * activity scope, and exposes the templateId given to its constructor.
 */
package com.torbelor.model.payment;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RewardModule {
    private final int templateId;

    public RewardModule(int templateId) {
        this.templateId = templateId;
    }

    @ActivityScope
    @Provides
    RewardContract.Presenter provideRewardPresenter(RewardPresenter presenter) {
        return presenter;
    }

    @Named("")
    @Provides
    int provideTemplateId() {
        return templateId;
    }
}
