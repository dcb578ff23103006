/*
 * Creates a fresh BitmapBlurRs on every get, giving it the Application from its provider; no
 * instance is kept.
 */
package com.torbelor.model.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapBlurRs_Factory implements Factory<BitmapBlurRs> {
  private final Provider<Application> applicationProvider;

  public BitmapBlurRs_Factory(Provider<Application> applicationProvider) {  
    // Runs only when assertions are enabled, so a null provider otherwise fails later, inside get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BitmapBlurRs get() {  
    return new BitmapBlurRs(applicationProvider.get());
  }

  public static Factory<BitmapBlurRs> create(Provider<Application> applicationProvider) {  
    return new BitmapBlurRs_Factory(applicationProvider);
  }
}
