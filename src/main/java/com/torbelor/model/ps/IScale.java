/*
 * Sticker scaling, either absolute or multiplied by a relative factor.
 */
package com.torbelor.model.ps;

public interface IScale {

  void setScale(float scale);

  void scaleBy(float relativeScale);

  float getScale();
}
