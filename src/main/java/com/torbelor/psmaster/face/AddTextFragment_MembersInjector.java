/*
 * Sets AddTextFragment's presenter field from a Provider, calling get() on each injectMembers
 * call; whether that yields a shared instance depends on the provider's binding. A null target
 * throws NullPointerException, and a null provider trips the constructor's assertion only when
 * assertions are enabled.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.AddTextContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTextFragment_MembersInjector implements MembersInjector<AddTextFragment> {
  private final Provider<AddTextContract.Presenter> presenterProvider;

  public AddTextFragment_MembersInjector(Provider<AddTextContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTextFragment> create(Provider<AddTextContract.Presenter> presenterProvider) {
    return new AddTextFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTextFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
