/*
 * Holds two private static int fields, each set to 2100, and no methods.
 */
package com.torbelor.model.ps.mosaic;

public class sobelBitCode {
    private static int bitCodeVersionMajor = 2100;
    private static int bitCodeVersionMinor = 2100;
}
