/*
 * Builds ImageEditPresenter instances for Dagger. get pulls a target stream and a FileManager from
 * their providers and passes them to the presenter constructor. It then runs the members injector
 * on the new presenter before returning it. Each get call constructs a fresh presenter and asks
 * both providers again. The static create method wires the three providers into a factory.
 */
package com.torbelor.model.ps.imageedit;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class ImageEditPresenter_Factory implements Factory<ImageEditPresenter> {
  private final MembersInjector<ImageEditPresenter> membersInjector;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetsProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ImageEditPresenter_Factory(
      MembersInjector<ImageEditPresenter> membersInjector,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetsProvider,
      Provider<FileManager> fileManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert targetsProvider != null;
    this.targetsProvider = targetsProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ImageEditPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImageEditPresenter(targetsProvider.get(), fileManagerProvider.get()));
  }

  public static Factory<ImageEditPresenter> create(
      MembersInjector<ImageEditPresenter> membersInjector,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetsProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ImageEditPresenter_Factory(membersInjector, targetsProvider, fileManagerProvider);
  }
}
