/*
 * Assigns an ApiService from its provider to BookmarkTemplateActivity's apiService field on each
 * injectMembers call, and rejects a null activity with an explicit NullPointerException. create is
 * a static shortcut to the constructor.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkTemplateActivity_MembersInjector
    implements MembersInjector<BookmarkTemplateActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public BookmarkTemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    // Checked only when JVM assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BookmarkTemplateActivity> create(
      Provider<ApiService> apiServiceProvider) {
    return new BookmarkTemplateActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(BookmarkTemplateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
