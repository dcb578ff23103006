/*
 * Marker for scale-and-offset operations, a kind of size change.
 */
package com.torbelor.model.ps;

public interface IScaleOffset extends IChangeSize {
}
