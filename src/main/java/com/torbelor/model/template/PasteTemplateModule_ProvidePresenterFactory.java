/*
 * Dagger factory for the paste contract presenter. get() takes a PasteTemplatePresenter from its
 * provider, passes it through the module, which returns it unchanged, and checks the result for
 * null with the fixed message.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateModule_ProvidePresenterFactory
    implements Factory<PasteTemplateContract.Presenter> {
  private final PasteTemplateModule module;
  private final Provider<PasteTemplatePresenter> presenterProvider;

  public PasteTemplateModule_ProvidePresenterFactory(
      PasteTemplateModule module,
      Provider<PasteTemplatePresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PasteTemplateContract.Presenter get() {  
    // This factory adds no caching, so whether callers share one presenter depends only on the
    // provider passed in.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasteTemplateContract.Presenter> create(
      PasteTemplateModule module,
      Provider<PasteTemplatePresenter> presenterProvider) {  
    return new PasteTemplateModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
