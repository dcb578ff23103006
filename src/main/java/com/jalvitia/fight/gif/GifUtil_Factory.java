/*
 * Dagger factory whose get and create each build a new GifUtil, so every call allocates its own
 * native object.
 */
package com.jalvitia.fight.gif;

import dagger.internal.Factory;

public final class GifUtil_Factory implements Factory<GifUtil> {
  private static final GifUtil_Factory INSTANCE = new GifUtil_Factory();

  @Override
  public GifUtil get() {
    return create();
  }

  public GifUtil create() {
    return new GifUtil();
  }
}
