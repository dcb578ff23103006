/*
 * Dagger factory that gets an ImageEditPresenter from its provider, passes it through the module's
 * providePresenter and rejects a null result.
 */
package com.torbelor.model.ps.imageedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageEditModule_ProvidePresenterFactory implements Factory<ImageEditContract.Presenter> {
  private final ImageEditModule module;
  private final Provider<ImageEditPresenter> presenterProvider;

  public ImageEditModule_ProvidePresenterFactory(ImageEditModule module, Provider<ImageEditPresenter> presenterProvider) {  
	  // These null checks take effect only when assertions are enabled.
	  assert module != null;
	    this.module = module;
	    assert presenterProvider != null;
	    this.presenterProvider = presenterProvider;
  }

  @Override
  public ImageEditContract.Presenter get() {    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that pairs the module with the presenter provider.
   */
  public static Factory<ImageEditContract.Presenter> create(ImageEditModule module, Provider<ImageEditPresenter> presenterProvider) {  
	  return new ImageEditModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
