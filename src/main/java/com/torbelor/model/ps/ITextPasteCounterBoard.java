/*
 * A sticker board that also reports how many text stickers it holds.
 */
package com.torbelor.model.ps;

public interface ITextPasteCounterBoard extends IPastePicBoard {

  int getTextPasteCount();
}
