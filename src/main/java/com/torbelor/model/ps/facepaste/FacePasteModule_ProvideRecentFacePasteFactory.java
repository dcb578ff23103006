/*
 * Supplies IRecentFacePaste to Dagger. Each get() takes a RecentFacePasteSPImpl from
 * recentFacePasteProvider and passes it to FacePasteModule.provideRecentFacePaste. A null result
 * is rejected with a NullPointerException carrying the given message.
 */
package com.torbelor.model.ps.facepaste;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvideRecentFacePasteFactory
    implements Factory<IRecentFacePaste> {
  private final FacePasteModule module;
  private final Provider<RecentFacePasteSPImpl> recentFacePasteProvider;

  public FacePasteModule_ProvideRecentFacePasteFactory(
      FacePasteModule module, Provider<RecentFacePasteSPImpl> recentFacePasteProvider) {
    // The asserts are checked only when JVM assertions are enabled; otherwise a null argument is
    // stored and only fails inside get().
    assert module != null;
    this.module = module;
    assert recentFacePasteProvider != null;
    this.recentFacePasteProvider = recentFacePasteProvider;
  }

  @Override
  public IRecentFacePaste get() {
    return Preconditions.checkNotNull(
        module.provideRecentFacePaste(recentFacePasteProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRecentFacePaste> create(
      FacePasteModule module, Provider<RecentFacePasteSPImpl> recentFacePasteProvider) {
    return new FacePasteModule_ProvideRecentFacePasteFactory(module, recentFacePasteProvider);
  }
}
