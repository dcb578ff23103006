/*
 * Something with a center point that can be shifted by an offset.
 */
package com.torbelor.model.ps;

public interface IMove {

  void moveBy(int x, int y);

  JalvitiaPoint getCenter();
}
