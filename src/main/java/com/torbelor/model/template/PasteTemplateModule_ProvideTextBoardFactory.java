/*
 * Dagger factory that asks the module for the board on each get(). The module creates a new
 * PastePicBoard every time, and a null result would throw with the fixed message.
 */
package com.torbelor.model.template;

import com.torbelor.model.ps.IPastePicBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasteTemplateModule_ProvideTextBoardFactory
    implements Factory<IPastePicBoard> {
  private final PasteTemplateModule module;

  public PasteTemplateModule_ProvideTextBoardFactory(PasteTemplateModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IPastePicBoard get() {  
    return Preconditions.checkNotNull(
        module.provideTextBoard(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPastePicBoard> create(PasteTemplateModule module) {  
    return new PasteTemplateModule_ProvideTextBoardFactory(module);
  }
}
