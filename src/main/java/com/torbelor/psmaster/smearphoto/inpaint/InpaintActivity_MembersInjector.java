/*
 * Sets the activity's targetObservable from a provider. create or the constructor stores the
 * provider. Each injectMembers or injectActivity call asks the provider for a value and assigns it
 * to the field.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class InpaintActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so passing anything other than an InpaintActivity throws
    // ClassCastException.
    injectActivity((InpaintActivity) instance);
  }

  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>>
      targetObservableProvider;

  public InpaintActivity_MembersInjector(
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later when
    // get is called.
    assert targetObservableProvider != null;
    this.targetObservableProvider = targetObservableProvider;
  }

  public static MembersInjector<InpaintActivity> create(
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetObservableProvider) {
    return new InpaintActivity_MembersInjector(targetObservableProvider);
  }

  public void injectActivity(InpaintActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.targetObservable = targetObservableProvider.get();
  }
}
