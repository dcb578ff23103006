/*
 * Dagger member injector that sets DiscoverTemplateActivity's apiService from the Provider given
 * at construction; injectMembers casts its argument and delegates to injectFields.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverTemplateActivity_MembersInjector
    implements MembersInjector {
  private final Provider<ApiService> apiServiceProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((DiscoverTemplateActivity) instance);
  }

  public DiscoverTemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DiscoverTemplateActivity> create(
      Provider<ApiService> apiServiceProvider) {
    return new DiscoverTemplateActivity_MembersInjector(apiServiceProvider);
  }

  public void injectFields(DiscoverTemplateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made for each injection, and a null instance is rejected above with a
    // NullPointerException before the provider is called.
    instance.apiService = apiServiceProvider.get();
  }
}
