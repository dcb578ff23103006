/*
 * Dagger factory for the Observable of the smear target: each get pulls a FileManager and an
 * ISmearPhotoFileFilter from their providers and hands them to the module's provideTarget,
 * throwing if the result is null. Because the module caches the built target, get calls sharing
 * one module instance end up with the same target once it exists.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class SmearTargetModule_ProvideTargetFactory
    implements Factory<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> {
  private final SmearTargetModule module;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ISmearPhotoFileFilter> filterProvider;

  public SmearTargetModule_ProvideTargetFactory(
      SmearTargetModule module,
      Provider<FileManager> fileManagerProvider,
      Provider<ISmearPhotoFileFilter> filterProvider) {
    assert module != null;
    this.module = module;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    // Assertions only run when Java assertions are enabled, so these checks may not happen at
    // runtime.
    assert filterProvider != null;
    this.filterProvider = filterProvider;
  }

  @Override
  public Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> get() {
    return provideInstance();
  }

  public Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> provideInstance() {
    // Both providers are called on every get even when the module already holds a cached target.
    return Preconditions.checkNotNull(
        module.provideTarget(fileManagerProvider.get(), filterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> create(
      SmearTargetModule module,
      Provider<FileManager> fileManagerProvider,
      Provider<ISmearPhotoFileFilter> filterProvider) {
    return new SmearTargetModule_ProvideTargetFactory(module, fileManagerProvider, filterProvider);
  }
}
