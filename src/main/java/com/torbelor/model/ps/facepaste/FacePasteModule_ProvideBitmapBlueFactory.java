/*
 * Dagger factory that, on every get, takes a BitmapBlurRs from its provider, passes it through the
 * module's provideBitmapBlur, and rejects a null result.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.image.BitmapBlurRs;
import com.torbelor.model.image.IBitmapBlur;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvideBitmapBlueFactory implements Factory<IBitmapBlur> {
  private final FacePasteModule module;
  private final Provider<BitmapBlurRs> blurProvider;

  public FacePasteModule_ProvideBitmapBlueFactory(FacePasteModule module, Provider<BitmapBlurRs> blurProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null module or provider
    // makes the first get call fail instead.
    assert module != null;
    this.module = module;
    assert blurProvider != null;
    this.blurProvider = blurProvider;
  }

  @Override
  public IBitmapBlur get() {
    return Preconditions.checkNotNull(module.provideBitmapBlur(blurProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBitmapBlur> create(FacePasteModule module, Provider<BitmapBlurRs> blurProvider) {
    return new FacePasteModule_ProvideBitmapBlueFactory(module, blurProvider);
  }
}
