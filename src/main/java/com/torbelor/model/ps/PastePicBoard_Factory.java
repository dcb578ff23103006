/*
 * Dependency-injection factory that always hands out one shared factory instance, while each `get`
 * builds a new, empty `PastePicBoard`.
 */
package com.torbelor.model.ps;

import dagger.internal.Factory;

public final class PastePicBoard_Factory implements Factory<PastePicBoard> {

  private static final PastePicBoard_Factory INSTANCE = new PastePicBoard_Factory();

  @Override
  public PastePicBoard get() {
    return newInstance();
  }

  public PastePicBoard newInstance() {
    return new PastePicBoard();
  }

  public static Factory<PastePicBoard> create() {
    return INSTANCE;
  }
}
