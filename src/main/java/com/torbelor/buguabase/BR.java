/*
 * Declares an empty class with no fields or methods.
 */
package com.torbelor.buguabase;

public class BR {
}
