/*
 * Dagger factory that builds a new PastePicPainterImpl on every get(). It pulls a board and a
 * target from the two providers each time and caches nothing.
 */
package com.torbelor.model.ps.painter;

import android.graphics.Bitmap;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastePicPainterImpl_Factory implements Factory<PastePicPainterImpl> {
  private Provider<IPastePicBoard> boardProvider;

  private Provider<ITarget<Bitmap>> targetProvider;

  public PastePicPainterImpl_Factory(
      Provider<IPastePicBoard> boardProvider, Provider<ITarget<Bitmap>> targetProvider) {
    this.boardProvider = boardProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public PastePicPainterImpl get() {
    // Delegates to create, so get() and create() produce the same kind of object.
    return create();
  }

  public PastePicPainterImpl create() {
    // Providers are asked in constructor argument order: board first, then target.
    return new PastePicPainterImpl(boardProvider.get(), targetProvider.get());
  }
}
