/*
 * Wraps another board and forwards every call to it, while counting `TextPastePic` instances added
 * or removed through this wrapper. Stickers added directly to the inner board are not counted.
 * Because `PastePic.setSelected` and `remove` call the board they were built with, those paths
 * bypass this counter unless that board is this wrapper.
 */
package com.torbelor.model.ps;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TextPasteCounterBoard implements ITextPasteCounterBoard {

  private final IPastePicBoard board;
  private int textPasteCount = 0;

  @Inject
  public TextPasteCounterBoard(IPastePicBoard board) {
    this.board = board;
  }

  @Override
  public void add(IPastePic pastePic) {
    board.add(pastePic);
    // Only the concrete `TextPastePic` class is counted; other implementations of `ITextPastePic`
    // are not.
    if (pastePic instanceof TextPastePic) {
      textPasteCount++;
    }
  }

  @Override
  public void remove(IPastePic pastePic) {
    board.remove(pastePic);
    if (pastePic instanceof TextPastePic) {
      // The count drops whenever a `TextPastePic` is passed, whether or not the inner board held
      // it.
      textPasteCount--;
    }
  }

  @Override
  public void select(IPastePic pastePic) {
    board.select(pastePic);
  }

  @Override
  public Observable<IPastePic> observePastePics() {
    return board.observePastePics();
  }

  @Override
  public List<IPastePic> getPastePics() {
    return board.getPastePics();
  }

  @Override
  public void setCanvasSize(JalvitiaSize canvasSize) {
    board.setCanvasSize(canvasSize);
  }

  @Override
  public JalvitiaSize getCanvasSize() {
    return board.getCanvasSize();
  }

  @Override
  public int getTextPasteCount() {
    return textPasteCount;
  }
}
