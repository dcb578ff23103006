/*
 * Dagger members injector for CommentMessageFragment. It keeps an ApiService provider, and each
 * injectMembers call sets the fragment's apiService field to provider.get().
 */
package com.torbelor.psmaster.message;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentMessageFragment_MembersInjector implements MembersInjector<CommentMessageFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public CommentMessageFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    // Checked only when JVM assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CommentMessageFragment> create(Provider<ApiService> apiServiceProvider) {  
      return new CommentMessageFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CommentMessageFragment instance) {  
    // A null fragment fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
