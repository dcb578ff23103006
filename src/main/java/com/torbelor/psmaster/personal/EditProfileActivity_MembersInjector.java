/*
 * Sets EditProfileActivity.apiService from an ApiService provider. create wraps the provider, and
 * each injectMembers call assigns whatever get() returns at that moment.
 */
package com.torbelor.psmaster.personal;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public EditProfileActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EditProfileActivity> create(Provider<ApiService> apiServiceProvider) {  
      return new EditProfileActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {  
    // A null target fails at once with this message, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
