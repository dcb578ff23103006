package com.torbelor.model.ps;

import android.graphics.Paint;

/**
 * A pastePic contains text.
 */
public interface ITextPastePic extends IPastePic {
  /**
   * Change the text to display.
   */
  void setText(String text);

  String getText();

  /**
   * Change the text color.
   */
  void setColor(int color);

  /**
   * The colour is an int in the packed ARGB form that Android Paint uses.
   */
  int getColor();

  Paint getPaint();

  void setBorder(boolean border);

  boolean hasBorder();

  void setColorWithAutoBorder(int color);

  void setBorderColor(int borderColor);

  void setBackgroundColor(int backgroundColor);

  int getBackgroundColor();

  int getBorderColor();

  int getBorderWidth();
}
