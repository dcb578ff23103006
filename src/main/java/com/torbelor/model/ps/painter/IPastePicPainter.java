/*
 * Empty interface that PastePicPainterImpl implements; it declares no methods.
 */
package com.torbelor.model.ps.painter;

public interface IPastePicPainter {
}
