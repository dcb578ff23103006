/*
 * Builds a BitmapCacheFileTarget by pulling the file target and the file manager from their
 * providers. Both providers are called again on every get(), and this factory keeps no instance.
 */
package com.torbelor.model.ps;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapCacheFileTarget_Factory implements Factory<BitmapCacheFileTarget> {
  private Provider<ITarget<JalvitiaFile>> fileTargetProvider;
  
  private Provider<FileManager> fileManagerProvider;

  public BitmapCacheFileTarget_Factory(Provider<ITarget<JalvitiaFile>> fileTargetProvider,
      Provider<FileManager> fileManagerProvider) {
    this.fileTargetProvider = fileTargetProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public BitmapCacheFileTarget get() {  
    return newBitmapCacheFileTarget();
  }

  public BitmapCacheFileTarget newBitmapCacheFileTarget() {  
    // Arguments follow the constructor's order: file target first, then file manager.
    return new BitmapCacheFileTarget(fileTargetProvider.get(), fileManagerProvider.get());
  }
}
