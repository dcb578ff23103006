/*
 * Supplies InterstitialAdManager instances through one shared stateless factory; each get call
 * builds a new manager, so nothing is cached between requests.
 */
package com.torbelor.psmaster.ad;

import dagger.internal.Factory;

public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
  private static final InterstitialAdManager_Factory instance = new InterstitialAdManager_Factory();

  @Override
  public InterstitialAdManager get() {
    return new InterstitialAdManager();
  }

  public static Factory<InterstitialAdManager> create() {
    return instance;
  }
}
