/*
 * Dagger members injector for FaceCaptureFragment. It holds providers for the presenter Observable
 * and the next intent, and injectFields writes one value from each into the fragment, throwing
 * NullPointerException for a null fragment.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.template.FaceCapturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class FaceCaptureFragment_MembersInjector implements MembersInjector<FaceCaptureFragment>{
  private final Provider<Observable<FaceCapturePresenter>> presenterObservableProvider;
  private final Provider<INextIntent> nextIntentProvider;

  public FaceCaptureFragment_MembersInjector(Provider<Observable<FaceCapturePresenter>> presenterObservableProvider, Provider<INextIntent> nextIntentProvider) {  
    // These checks run only when assertions are enabled.
    assert presenterObservableProvider != null;
    this.presenterObservableProvider = presenterObservableProvider;
    assert nextIntentProvider != null;
    this.nextIntentProvider = nextIntentProvider;
  }

  public static MembersInjector<FaceCaptureFragment> create(Provider<Observable<FaceCapturePresenter>> presenterObservableProvider, Provider<INextIntent> nextIntentProvider) {  
      return new FaceCaptureFragment_MembersInjector(presenterObservableProvider, nextIntentProvider);
  }

  @Override
  public void injectMembers(FaceCaptureFragment instance) {
    injectFields(instance);
  }

  public void injectFields(FaceCaptureFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so every fragment instance receives whatever the provider
    // yields at that moment.
    instance.presenterObservable = presenterObservableProvider.get();
    instance.nextIntent = nextIntentProvider.get();
  }

}
