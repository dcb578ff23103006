/*
 * Marker type for operations that change image size; it has no members.
 */
package com.torbelor.model.ps;

public interface IChangeSize {
}
