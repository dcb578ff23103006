/*
 * Creates a new BitmapBorderRs from the provided Application on every get.
 */
package com.torbelor.model.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapBorderRs_Factory implements Factory<BitmapBorderRs> {
  private Provider<Application> applicationProvider;

  public BitmapBorderRs_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BitmapBorderRs get() {  
    // Each get asks the provider for the Application again and keeps no result.
    return new BitmapBorderRs(applicationProvider.get());
  }
}
