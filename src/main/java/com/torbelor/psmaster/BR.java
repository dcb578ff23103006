/*
 * Declares the public class BR, which has no fields or methods.
 */
package com.torbelor.psmaster;

public class BR {
}
