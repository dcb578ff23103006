/*
 * Dagger members injector for ImageFilterFragment. It stores a presenter provider and, for each
 * injection, sets the fragment's package-visible presenter field from provider.get().
 */
package com.torbelor.psmaster.smearphoto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFilterFragment_MembersInjector implements MembersInjector<ImageFilterFragment> {
  private final Provider<ImageFilterContract.Presenter> presenterProvider;

  public ImageFilterFragment_MembersInjector(Provider<ImageFilterContract.Presenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageFilterFragment> create(Provider<ImageFilterContract.Presenter> presenterProvider) {
      return new ImageFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageFilterFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ImageFilterFragment instance) {
    // A null target throws NullPointerException, so the provider is not queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
