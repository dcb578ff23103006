/*
 * Dagger members injector for LikeMessageFragment. It keeps an ApiService provider, and each
 * injectMembers call sets the fragment's apiService field to provider.get().
 */
package com.torbelor.psmaster.message;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeMessageFragment_MembersInjector implements MembersInjector<LikeMessageFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public LikeMessageFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    // Checked only when JVM assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LikeMessageFragment> create(Provider<ApiService> apiServiceProvider) {  
      return new LikeMessageFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LikeMessageFragment instance) {  
    // A null fragment fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
