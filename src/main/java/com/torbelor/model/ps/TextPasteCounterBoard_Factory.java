/*
 * Dagger factory that builds a new TextPasteCounterBoard on every get call, handing it the board
 * the injected provider returns at that moment.
 */
package com.torbelor.model.ps;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextPasteCounterBoard_Factory implements Factory<TextPasteCounterBoard> {
  private final Provider<IPastePicBoard> boardProvider;

  public TextPasteCounterBoard_Factory(Provider<IPastePicBoard> boardProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider fails later,
    // inside get.
    assert boardProvider != null;
    this.boardProvider = boardProvider;
  }

  @Override
  public TextPasteCounterBoard get() {
    return new TextPasteCounterBoard(boardProvider.get());
  }

  public static Factory<TextPasteCounterBoard> create(Provider<IPastePicBoard> boardProvider) {
    return new TextPasteCounterBoard_Factory(boardProvider);
  }
}
