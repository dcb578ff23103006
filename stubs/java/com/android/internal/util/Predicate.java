// Stand-in for the host's missing com.android.internal.util.Predicate: Android 15's framework no
// longer has it, and Fresco 1.3.0 implements and calls it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
