/*
 * Dagger factory for the IShare binding: each get fetches a FileManager from its provider, passes
 * it to the module's provideShare and throws if the module returns null.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareFactory implements Factory<IShare> {
  private final ShareModule module;
  private final Provider<FileManager> fileManagerProvider;

  public ShareModule_ProvideShareFactory(
      ShareModule module, Provider<FileManager> fileManagerProvider) {
    assert module != null;
    this.module = module;
    // Asserts run only with Java assertions enabled, so nulls may pass here unchecked.
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public IShare get() {
    return provideInstance();
  }

  public IShare provideInstance() {
    return Preconditions.checkNotNull(
        module.provideShare(fileManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module and provider in a new factory.
   */
  public static Factory<IShare> create(
      ShareModule module, Provider<FileManager> fileManagerProvider) {
    return new ShareModule_ProvideShareFactory(module, fileManagerProvider);
  }
}
