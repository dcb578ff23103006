/*
 * Sets RewardPresenter's apiService and application fields from their providers;
 * RewardPresenter_Factory calls it right after constructing each presenter.
 */
package com.torbelor.model.payment;

import android.app.Application;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<Application> applicationProvider;

    public RewardPresenter_MembersInjector(
            Provider<ApiService> apiServiceProvider, Provider<Application> applicationProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public void injectMembers(RewardPresenter instance) {
        // A null instance fails fast with NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are fetched from the providers on each call, so the providers' own scope decides
        // whether presenters share an ApiService.
        instance.apiService = apiServiceProvider.get();
        instance.application = applicationProvider.get();
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static MembersInjector<RewardPresenter> create(
            Provider<ApiService> apiServiceProvider, Provider<Application> applicationProvider) {
        return new RewardPresenter_MembersInjector(apiServiceProvider, applicationProvider);
    }
}
