/*
 * Supplies SmearPhotoFileFilterImpl for injection through one shared factory object. Its get()
 * builds a new filter on every call, which is possible because the filter holds no state.
 */
package com.torbelor.model.ps.photofilter;

import dagger.internal.Factory;

public final class SmearPhotoFileFilterImpl_Factory implements Factory<SmearPhotoFileFilterImpl> {
  private static final SmearPhotoFileFilterImpl_Factory INSTANCE = new SmearPhotoFileFilterImpl_Factory();

  @Override
  public SmearPhotoFileFilterImpl get() {
    return new SmearPhotoFileFilterImpl();
  }

  public static Factory<SmearPhotoFileFilterImpl> create() {
    return INSTANCE;
  }
}
