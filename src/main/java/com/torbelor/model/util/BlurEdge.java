/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.torbelor.model.util;

public class BlurEdge {
}
