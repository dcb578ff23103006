/*
 * Dagger members injector that fills LocalFaceTemplateFragment's presenter field from a Provider,
 * calling get once for each injectMembers call.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.LocalFaceTemplateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFaceTemplateFragment_MembersInjector
    implements MembersInjector<LocalFaceTemplateFragment> {
  private final Provider<LocalFaceTemplateContract.Presenter> presenterProvider;

  public LocalFaceTemplateFragment_MembersInjector(
      Provider<LocalFaceTemplateContract.Presenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalFaceTemplateFragment> create(
      Provider<LocalFaceTemplateContract.Presenter> presenterProvider) {
    return new LocalFaceTemplateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalFaceTemplateFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
