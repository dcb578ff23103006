/*
 * Supplies CommentActivity's apiService field from a Dagger Provider. injectMembers throws
 * NullPointerException for a null activity and otherwise calls the provider once per injection, so
 * the provider's scope decides whether instances are shared.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<ApiService> apiProvider;

  public CommentActivity_MembersInjector(Provider<ApiService> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CommentActivity> create(Provider<ApiService> apiProvider) {
      return new CommentActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.get();
  }

}
