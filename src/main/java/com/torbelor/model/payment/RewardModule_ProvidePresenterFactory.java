/*
 * Dagger Factory for the Presenter binding: get builds a RewardPresenter through its provider,
 * passes it through RewardModule.provideRewardPresenter and rejects a null result.
 */
package com.torbelor.model.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link RewardModule#provideRewardPresenter}.
 */
public final class RewardModule_ProvidePresenterFactory implements Factory<RewardContract.Presenter> {
    private final RewardModule module;

    private final Provider<RewardPresenter> presenterProvider;

    public RewardModule_ProvidePresenterFactory(RewardModule module, Provider<RewardPresenter> presenterProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null argument is
        // stored and fails later in get.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RewardContract.Presenter get() {
        return Preconditions.checkNotNull(module.provideRewardPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<RewardContract.Presenter> create(RewardModule module, Provider<RewardPresenter> presenterProvider) {
        return new RewardModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
