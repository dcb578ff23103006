/*
 * Supplies a WebFileDBHelper to Dagger. Each get call takes the Application from its provider and
 * passes it to the module's provideDbHelper.
 */
package com.torbelor.buguabase.webfile;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebFileModule_ProvideWebFileDbHelperFactory implements Factory<WebFileDBHelper> {
  private final WebFileModule module;
  private final Provider<Application> applicationProvider;

  public WebFileModule_ProvideWebFileDbHelperFactory(
      WebFileModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebFileDBHelper get() {
    // Nothing is cached, so each call asks the provider and the module afresh. A null from
    // provideDbHelper throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDbHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebFileDBHelper> create(
      WebFileModule module, Provider<Application> applicationProvider) {
    return new WebFileModule_ProvideWebFileDbHelperFactory(module, applicationProvider);
  }
}
