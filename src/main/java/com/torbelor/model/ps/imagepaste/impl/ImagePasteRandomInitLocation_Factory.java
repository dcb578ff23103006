/*
 * Dagger factory for ImagePasteRandomInitLocation: get() builds a new instance through
 * newInstance() on each call, and create() returns one shared INSTANCE, which works because the
 * factory keeps no state.
 */
package com.torbelor.model.ps.imagepaste.impl;

import dagger.internal.Factory;

public final class ImagePasteRandomInitLocation_Factory implements Factory<ImagePasteRandomInitLocation> {
  private static final ImagePasteRandomInitLocation_Factory INSTANCE = new ImagePasteRandomInitLocation_Factory();

  @Override
  public ImagePasteRandomInitLocation get() {  
    return newInstance();
  }

  public ImagePasteRandomInitLocation newInstance() {
    return new ImagePasteRandomInitLocation();
  }

  public static Factory<ImagePasteRandomInitLocation> create() {
    return INSTANCE;
  }
}
