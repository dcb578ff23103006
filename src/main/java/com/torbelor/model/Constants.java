/*
 * Holds no members, and its private constructor stops instances from being created.
 */
package com.torbelor.model;

public class Constants {
    private Constants(){}
}
