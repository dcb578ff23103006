/*
 * Shared stateless factory for SplashAdManager; each get builds a new manager, so a stored
 * listener never carries over between instances.
 */
package com.torbelor.psmaster.ad;

import dagger.internal.Factory;

public final class SplashAdManager_Factory implements Factory<SplashAdManager> {
  private static final SplashAdManager_Factory instance = new SplashAdManager_Factory();

  @Override
  public SplashAdManager get() {
    return new SplashAdManager();
  }

  public static Factory<SplashAdManager> create() {
    return instance;
  }
}
