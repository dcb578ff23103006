/*
 * Supplies IPastePicBoard instances to Dagger. Each get() takes a PastePicBoard from
 * pastePicBoardProvider and passes it to FacePasteModule.providePastePicBoard, which returns the
 * board as its interface. A null result is rejected with a NullPointerException carrying the given
 * message.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvidePastePicBoardFactory implements Factory<IPastePicBoard> {
  private final FacePasteModule module;
  private final Provider<PastePicBoard> pastePicBoardProvider;

  public FacePasteModule_ProvidePastePicBoardFactory(
      FacePasteModule module, Provider<PastePicBoard> pastePicBoardProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise a null argument is
    // kept and fails on the first get().
    assert module != null;
    this.module = module;
    assert pastePicBoardProvider != null;
    this.pastePicBoardProvider = pastePicBoardProvider;
  }

  @Override
  public IPastePicBoard get() {
    return Preconditions.checkNotNull(
        module.providePastePicBoard(pastePicBoardProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPastePicBoard> create(
      FacePasteModule module, Provider<PastePicBoard> pastePicBoardProvider) {
    return new FacePasteModule_ProvidePastePicBoardFactory(module, pastePicBoardProvider);
  }
}
