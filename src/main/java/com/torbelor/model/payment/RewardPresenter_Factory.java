/*
 * Dagger Factory that builds a RewardPresenter from the provided templateId, then fills its
 * @Inject fields through the MembersInjector.
 */
package com.torbelor.model.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link RewardPresenter}.
 */
public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
    private final MembersInjector<RewardPresenter> membersInjector;

    private final Provider<Integer> templateIdProvider;

    public RewardPresenter_Factory(
            MembersInjector<RewardPresenter> membersInjector, Provider<Integer> templateIdProvider) {
        // Assertions only run when enabled, so null arguments are otherwise caught only on first
        // use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert templateIdProvider != null;
        this.templateIdProvider = templateIdProvider;
    }

    @Override
    public RewardPresenter get() {
        // Construction comes first and field injection second, so apiService and application are
        // still null while the constructor runs; each get call returns a new presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new RewardPresenter(templateIdProvider.get()));
    }

    public static Factory<RewardPresenter> create(
            MembersInjector<RewardPresenter> membersInjector, Provider<Integer> templateIdProvider) {
        return new RewardPresenter_Factory(membersInjector, templateIdProvider);
    }

}
