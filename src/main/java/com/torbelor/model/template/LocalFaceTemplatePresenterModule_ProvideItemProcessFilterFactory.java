/*
 * Dagger factory that asks the module for its item filter on each get() and rejects a null result
 * with the fixed message instead of passing null into the graph.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory
    implements Factory<TemplateFrameProcessor.ItemProcessFilter> {
  private final LocalFaceTemplatePresenterModule module;

  public LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory(
      LocalFaceTemplatePresenterModule module) {  
    // This assert only runs when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TemplateFrameProcessor.ItemProcessFilter get() {  
    return Preconditions.checkNotNull(
        module.provideItemProcessFilter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateFrameProcessor.ItemProcessFilter> create(
      LocalFaceTemplatePresenterModule module) {  
    return new LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory(module);
  }
}
