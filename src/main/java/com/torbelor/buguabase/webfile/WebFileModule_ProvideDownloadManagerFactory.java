/*
 * Dagger factory for the manager binding: get() fetches the helper from its provider, passes it to
 * WebFileModule.provideDownloadManager and throws NullPointerException if that returns null.
 */
package com.torbelor.buguabase.webfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebFileModule_ProvideDownloadManagerFactory implements Factory<IJalvitiaDownloadManager> {
  private final WebFileModule module;
  private final Provider<WebFileDBHelper> dbHelperProvider;

  public WebFileModule_ProvideDownloadManagerFactory(
      WebFileModule module, Provider<WebFileDBHelper> dbHelperProvider) {
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IJalvitiaDownloadManager get() {
    // Nothing is cached here: each call builds another manager, whose constructor resets EXECUTING
    // rows again.
    return Preconditions.checkNotNull(
        module.provideDownloadManager(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJalvitiaDownloadManager> create(
      WebFileModule module, Provider<WebFileDBHelper> dbHelperProvider) {
    return new WebFileModule_ProvideDownloadManagerFactory(module, dbHelperProvider);
  }
}
