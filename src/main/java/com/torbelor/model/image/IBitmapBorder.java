/*
 * Marker type for border processing; it declares no methods.
 */
package com.torbelor.model.image;

public interface IBitmapBorder {

}
