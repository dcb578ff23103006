/*
 * Fills the fragment's four injected fields from providers given at construction. Each
 * injectMembers call makes one get() per field. Whether repeated injections receive the same
 * objects depends on how the providers are scoped, not on this class. create is a static factory
 * that does exactly what the constructor does.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.LocalFaceHistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFaceHistoryFragment_MembersInjector
    implements MembersInjector<LocalFaceHistoryFragment> {
  private final Provider<LocalFaceHistoryContract.Presenter> presenterProvider;

  private final Provider<LocalFaceHistoryBtnEditViewModel> editViewModelProvider;

  private final Provider<LocalFaceHistoryBtnCancelViewModel> cancelViewModelProvider;

  private final Provider<LocalFaceHistoryBtnDeleteViewModel> deleteViewModelProvider;

  public LocalFaceHistoryFragment_MembersInjector(
      Provider<LocalFaceHistoryContract.Presenter> presenterProvider,
      Provider<LocalFaceHistoryBtnEditViewModel> editViewModelProvider,
      Provider<LocalFaceHistoryBtnCancelViewModel> cancelViewModelProvider,
      Provider<LocalFaceHistoryBtnDeleteViewModel> deleteViewModelProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces as a NullPointerException at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert editViewModelProvider != null;
    this.editViewModelProvider = editViewModelProvider;
    assert cancelViewModelProvider != null;
    this.cancelViewModelProvider = cancelViewModelProvider;
    assert deleteViewModelProvider != null;
    this.deleteViewModelProvider = deleteViewModelProvider;
  }

  @Override
  public void injectMembers(LocalFaceHistoryFragment instance) {
    // A null fragment fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched first and each button view model after it. The fragment reads these
    // fields only after its onViewCreated has called inject.
    instance.presenter = presenterProvider.get();
    instance.editViewModel = editViewModelProvider.get();
    instance.cancelViewModel = cancelViewModelProvider.get();
    instance.deleteViewModel = deleteViewModelProvider.get();
  }

  public static MembersInjector<LocalFaceHistoryFragment> create(
      Provider<LocalFaceHistoryContract.Presenter> presenterProvider,
      Provider<LocalFaceHistoryBtnEditViewModel> editViewModelProvider,
      Provider<LocalFaceHistoryBtnCancelViewModel> cancelViewModelProvider,
      Provider<LocalFaceHistoryBtnDeleteViewModel> deleteViewModelProvider) {
    return new LocalFaceHistoryFragment_MembersInjector(presenterProvider, editViewModelProvider, cancelViewModelProvider, deleteViewModelProvider);
  }
}
