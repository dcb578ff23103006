/*
 * Dagger members injector that sets SubAppApplication's package-private loginManager and
 * apiService fields from two providers. Each provider is resolved once per injectMembers call.
 */
package com.torbelor.psmaster;

import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAppApplication_MembersInjector implements MembersInjector<SubAppApplication> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null provider
   * fails later, when injectMembers calls get on it.
   */
  public SubAppApplication_MembersInjector(
      Provider<LoginManager> loginManagerProvider, Provider<ApiService> apiServiceProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SubAppApplication> create(
      Provider<LoginManager> loginManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new SubAppApplication_MembersInjector(loginManagerProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(SubAppApplication instance) {
    // Rejects a null target up front, so the failure says what was wrong instead of coming from a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment pulls a fresh value from its provider. Whether the same instance comes back
    // every time depends on how that provider is scoped.
    instance.loginManager = loginManagerProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
