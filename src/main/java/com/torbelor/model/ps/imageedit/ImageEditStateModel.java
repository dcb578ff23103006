/*
 * Declares an empty public class that has no state or behavior.
 */
package com.torbelor.model.ps.imageedit;

public class ImageEditStateModel {

}
