/*
 * Dagger members injector that sets HotTextFragment's presenter from a provider each time
 * injectMembers runs. A null fragment raises NullPointerException, and the constructor's null
 * check runs only when Java assertions are enabled.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.model.hottext.HotTextContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotTextFragment_MembersInjector implements MembersInjector<HotTextFragment> {
  private final Provider<HotTextContract.Presenter> presenterProvider;

  public HotTextFragment_MembersInjector(Provider<HotTextContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotTextFragment> create(Provider<HotTextContract.Presenter> presenterProvider) {  
    return new HotTextFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotTextFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; the provider decides whether that is a shared instance.
    instance.presenter = presenterProvider.get();
  }
}
