/*
 * Builds a delete-button view model on each get(). It takes a listener from the provider,
 * constructs the model with it, then runs the members injector over it. The asserts check the
 * collaborators only when assertions are enabled; otherwise create keeps them as given.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryBtnDeleteViewModel_Factory implements Factory<LocalFaceHistoryBtnDeleteViewModel> {
  private final MembersInjector<LocalFaceHistoryBtnDeleteViewModel> membersInjector;
  private final Provider<INoDataViewOnClickListener> listenerProvider;

  public LocalFaceHistoryBtnDeleteViewModel_Factory(
      MembersInjector<LocalFaceHistoryBtnDeleteViewModel> membersInjector,
      Provider<INoDataViewOnClickListener> listenerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LocalFaceHistoryBtnDeleteViewModel get() {
    // A new view model comes back per call. The provider is asked every time, so sharing of the
    // listener follows its binding.
    return MembersInjectors.injectMembers(
        membersInjector, new LocalFaceHistoryBtnDeleteViewModel(listenerProvider.get()));
  }

  public static Factory<LocalFaceHistoryBtnDeleteViewModel> create(
      MembersInjector<LocalFaceHistoryBtnDeleteViewModel> membersInjector,
      Provider<INoDataViewOnClickListener> listenerProvider) {
    return new LocalFaceHistoryBtnDeleteViewModel_Factory(membersInjector, listenerProvider);
  }
}
