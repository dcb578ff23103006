/*
 * Marker for crop operations, grouped under the size-changing marker.
 */
package com.torbelor.model.ps;

public interface ICrop extends IChangeSize {
}
