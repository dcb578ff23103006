/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.torbelor.psmaster.sp;

public class HotSp {
}
