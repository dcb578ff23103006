/*
 * Supplies BitmapMosaicJava, which has no dependencies, so one shared factory serves every caller
 * while each get still builds a new object.
 */
package com.torbelor.model.image;

import dagger.internal.Factory;

public final class BitmapMosaicJava_Factory implements Factory<BitmapMosaicJava> {

  private static final BitmapMosaicJava_Factory INSTANCE = new BitmapMosaicJava_Factory();

  @Override
  public BitmapMosaicJava get() {  
    return new BitmapMosaicJava();
  }

  public static Factory<BitmapMosaicJava> create() {  
    return INSTANCE;
  }
}
