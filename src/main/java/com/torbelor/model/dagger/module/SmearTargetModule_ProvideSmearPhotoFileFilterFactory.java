/*
 * Dagger factory for the ISmearPhotoFileFilter binding: each get asks its provider for a
 * SmearPhotoFileFilterImpl and returns it through the module, which passes the implementation back
 * unchanged; a null result throws with the message below.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmearTargetModule_ProvideSmearPhotoFileFilterFactory
    implements Factory<ISmearPhotoFileFilter> {
  private final SmearTargetModule module;
  private final Provider<SmearPhotoFileFilterImpl> implProvider;

  public SmearTargetModule_ProvideSmearPhotoFileFilterFactory(
      SmearTargetModule module, Provider<SmearPhotoFileFilterImpl> implProvider) {
    assert module != null;
    this.module = module;
    // Assertions here only run when Java assertions are enabled.
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public ISmearPhotoFileFilter get() {
    return provideInstance();
  }

  public ISmearPhotoFileFilter provideInstance() {
    return Preconditions.checkNotNull(
        module.provideSmearPhotoFileFilter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on every call; nothing is shared between calls.
   */
  public static Factory<ISmearPhotoFileFilter> create(
      SmearTargetModule module, Provider<SmearPhotoFileFilterImpl> implProvider) {
    return new SmearTargetModule_ProvideSmearPhotoFileFilterFactory(module, implProvider);
  }
}
