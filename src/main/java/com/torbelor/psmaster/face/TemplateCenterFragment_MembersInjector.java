/*
 * Fills the presenter field of TemplateCenterFragment from a provider. create and the constructor
 * keep the provider, and injectMembers asks it for a presenter each time a fragment is injected.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.TemplateCenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateCenterFragment_MembersInjector
    implements MembersInjector<TemplateCenterFragment> {
  private final Provider<TemplateCenterContract.Presenter> presenterProvider;

  public TemplateCenterFragment_MembersInjector(Provider<TemplateCenterContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TemplateCenterFragment> create(
      Provider<TemplateCenterContract.Presenter> presenterProvider) {
    return new TemplateCenterFragment_MembersInjector(presenterProvider);
}

  @Override
  public void injectMembers(TemplateCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared presenter depends on how the provider's binding is scoped.
    instance.presenter = presenterProvider.get();
  }
}
