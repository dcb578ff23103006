/*
 * Supplies SingleTemplateActivity's apiService field from a provider captured at construction;
 * create is a factory that returns a new injector of this kind.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTemplateActivity_MembersInjector implements MembersInjector<SingleTemplateActivity> {
  private final Provider<ApiService> apiServiceProvider;
  
  public SingleTemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SingleTemplateActivity> create(Provider<ApiService> apiServiceProvider) {  
      return new SingleTemplateActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SingleTemplateActivity instance) {  
    // A null activity fails with a NullPointerException before the provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether activities share one instance depends
    // on its binding.
    instance.apiService = apiServiceProvider.get();
  }
}
