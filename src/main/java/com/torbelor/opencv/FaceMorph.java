/*
 * Declares the public class FaceMorph, which has no fields or methods.
 */
package com.torbelor.opencv;

public class FaceMorph {
}
