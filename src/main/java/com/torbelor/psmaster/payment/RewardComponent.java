/*
 * Activity-scoped Dagger subcomponent that builds the reward graph from RewardModule and injects
 * RewardActivity.
 */
package com.torbelor.psmaster.payment;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.payment.RewardModule;

import dagger.Subcomponent;

/**
 * 打赏相关的
 */
@ActivityScope
@Subcomponent(
    modules = {
        RewardModule.class
    })
public interface RewardComponent {
    void injectRewardActivity(RewardActivity activity);
}
