/*
 * Dagger factory that returns the template id held by the module, throwing a NullPointerException
 * with the fixed message when the module was built with a null id.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasteTemplateModule_ProvideTemplateIdFactory
    implements Factory<Long> {
  private final PasteTemplateModule module;

  public PasteTemplateModule_ProvideTemplateIdFactory(PasteTemplateModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {  
    return Preconditions.checkNotNull(
        module.provideTemplateId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(PasteTemplateModule module) {  
    return new PasteTemplateModule_ProvideTemplateIdFactory(module);
  }
}
