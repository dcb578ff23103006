/*
 * Returns the module's stored target file on every get, throwing NullPointerException with a fixed
 * message when the module holds null.
 */
package com.torbelor.model.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class ImageCropModule_ProvideTargetFactory implements Factory<File> {
  private final ImageCropModule module;

  public ImageCropModule_ProvideTargetFactory(ImageCropModule module) {  
    // Skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public File get() {  
    return Preconditions.checkNotNull(
        module.provideTarget(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ImageCropModule module) {  
    return new ImageCropModule_ProvideTargetFactory(module);
  }
}
