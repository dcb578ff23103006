/*
 * Dagger factory for the module's IImagePasteInitLocation binding; each get() takes an instance
 * from initProvider and passes it through the module method.
 */
package com.torbelor.model.ps.imagepaste.module;

import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.impl.ImagePasteRandomInitLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory implements Factory<IImagePasteInitLocation> {
  private final ImagePasteInitLocationModule module;
  private final Provider<ImagePasteRandomInitLocation> initProvider;

  public ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory(ImagePasteInitLocationModule module, Provider<ImagePasteRandomInitLocation> initProvider) {  
    // These assert checks run only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert initProvider != null;
    this.initProvider = initProvider;
  }

  @Override
  public IImagePasteInitLocation get() {  
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so the non-nullable binding never hands out null.
    return Preconditions.checkNotNull(module.provideImagePasteInitLocation(initProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IImagePasteInitLocation> create(ImagePasteInitLocationModule module, Provider<ImagePasteRandomInitLocation> initProvider) {
    return new ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory(module, initProvider);
  }
}
