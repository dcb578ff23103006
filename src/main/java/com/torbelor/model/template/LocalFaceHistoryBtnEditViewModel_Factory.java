/*
 * Builds an edit-button view model on each get(). A listener from the provider goes into the
 * constructor, and then the members injector runs over the new object. The asserts check the
 * collaborators only with assertions enabled; otherwise create stores them as given.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryBtnEditViewModel_Factory implements Factory<LocalFaceHistoryBtnEditViewModel> {
  private final MembersInjector<LocalFaceHistoryBtnEditViewModel> membersInjector;
  private final Provider<INoDataViewOnClickListener> listenerProvider;

  public LocalFaceHistoryBtnEditViewModel_Factory(
      MembersInjector<LocalFaceHistoryBtnEditViewModel> membersInjector,
      Provider<INoDataViewOnClickListener> listenerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LocalFaceHistoryBtnEditViewModel get() {
    // Each call returns a new view model and asks the provider again, so whether the listener is
    // shared depends on its binding.
    return MembersInjectors.injectMembers(
        membersInjector, new LocalFaceHistoryBtnEditViewModel(listenerProvider.get()));
  }

  public static Factory<LocalFaceHistoryBtnEditViewModel> create(
      MembersInjector<LocalFaceHistoryBtnEditViewModel> membersInjector,
      Provider<INoDataViewOnClickListener> listenerProvider) {
    return new LocalFaceHistoryBtnEditViewModel_Factory(membersInjector, listenerProvider);
  }
}
