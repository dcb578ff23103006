/*
 * Injects the two fields a SmearPhotoActivity needs: the observable that yields its target and the
 * file manager. The two providers are held from construction. Each injectActivity call asks each
 * provider once, so the activity receives whatever instance the providers hand out at that moment.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class SmearPhotoActivity_MembersInjector implements MembersInjector<SmearPhotoActivity> {
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider;
  private final Provider<FileManager> fileManagerProvider;

  public SmearPhotoActivity_MembersInjector(Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider, Provider<FileManager> fileManagerProvider) {
    // Like all asserts, these check only when assertions are enabled.
    assert targetObservableProvider != null;
    this.targetObservableProvider = targetObservableProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<SmearPhotoActivity> create(Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider, Provider<FileManager> fileManagerProvider) {
      return new SmearPhotoActivity_MembersInjector(targetObservableProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(SmearPhotoActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SmearPhotoActivity instance) {
    // A null activity throws here, before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The observable is assigned first and the file manager second; a provider that throws leaves
    // the later field unset.
    instance.targetObservable = targetObservableProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }
}
