/*
 * Dagger factory for the IPastePicBoard binding that calls the module's provideTextBoard on each
 * get and fails with the message below if it returns null.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.ps.IPastePicBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PastePicBoardModule_ProvideTextBoardFactory
    implements Factory<IPastePicBoard> {
  private final PastePicBoardModule module;

  public PastePicBoardModule_ProvideTextBoardFactory(PastePicBoardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPastePicBoard get() {
    return provideInstance();
  }

  public IPastePicBoard provideInstance() {
    return Preconditions.checkNotNull(
        module.provideTextBoard(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a fresh factory around the given module; it holds no other state.
   */
  public static Factory<IPastePicBoard> create(PastePicBoardModule module) {
    return new PastePicBoardModule_ProvideTextBoardFactory(module);
  }
}
