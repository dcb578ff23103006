/*
 * Supplies IFacePasteService instances to Dagger. Each get() asks apiServiceProvider for an
 * ApiService and passes it to FacePasteModule.provideFacePasteService. A null result is rejected
 * with a NullPointerException carrying the given message. The static create only calls the
 * constructor.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvideFacePasteServiceFactory implements Factory<IFacePasteService> {
  private final FacePasteModule module;
  private final Provider<ApiService> apiServiceProvider;

  public FacePasteModule_ProvideFacePasteServiceFactory(
      FacePasteModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IFacePasteService get() {
    return Preconditions.checkNotNull(
        module.provideFacePasteService(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFacePasteService> create(
      FacePasteModule module, Provider<ApiService> apiServiceProvider) {
    return new FacePasteModule_ProvideFacePasteServiceFactory(module, apiServiceProvider);
  }
}
