/*
 * Builds a cancel-button view model on each get(). It takes a listener from the provider, passes
 * it to the constructor, then runs the members injector over the new object. The asserts check
 * both collaborators only when assertions are enabled; otherwise create keeps them as given.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryBtnCancelViewModel_Factory implements Factory<LocalFaceHistoryBtnCancelViewModel> {
  private final MembersInjector<LocalFaceHistoryBtnCancelViewModel> membersInjector;
  private final Provider<INoDataViewOnClickListener> listenerProvider;

  public LocalFaceHistoryBtnCancelViewModel_Factory(
      MembersInjector<LocalFaceHistoryBtnCancelViewModel> membersInjector,
      Provider<INoDataViewOnClickListener> listenerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LocalFaceHistoryBtnCancelViewModel get() {
    // A fresh view model comes back on every call. The provider is asked each time, so whether the
    // listener is shared depends on its binding.
    return MembersInjectors.injectMembers(
        membersInjector, new LocalFaceHistoryBtnCancelViewModel(listenerProvider.get()));
  }

  public static Factory<LocalFaceHistoryBtnCancelViewModel> create(
      MembersInjector<LocalFaceHistoryBtnCancelViewModel> membersInjector,
      Provider<INoDataViewOnClickListener> listenerProvider) {
    return new LocalFaceHistoryBtnCancelViewModel_Factory(membersInjector, listenerProvider);
  }
}
