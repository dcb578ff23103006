/*
 * Supplies BitmapFilter objects, which need no dependencies, so one shared factory instance serves
 * all callers.
 */
package com.torbelor.model.ps.imagefilter;

import dagger.internal.Factory;

public final class BitmapFilter_Factory implements Factory<BitmapFilter> {
  private static final BitmapFilter_Factory INSTANCE = new BitmapFilter_Factory();

  @Override
  public BitmapFilter get() {
    // Each call still returns a new BitmapFilter, even though the factory itself is shared.
    return new BitmapFilter();
  }

  public static Factory<BitmapFilter> create() {
    return INSTANCE;
  }
}
