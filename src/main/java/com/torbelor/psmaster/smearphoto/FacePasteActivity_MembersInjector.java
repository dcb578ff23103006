/*
 * Dagger members injector for FacePasteActivity that fills its presenter, pasteRender and
 * pastePicFactory fields from three providers. injectMembers only forwards to injectActivity,
 * which first rejects a null target and then calls each provider's get once per injection, in
 * field order. Whether that yields a shared object or a new one depends on the provider's scope.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.facepaste.FacePastePresenter;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacePasteActivity_MembersInjector implements MembersInjector<FacePasteActivity> {
  private final Provider<FacePastePresenter> presenterProvider;
  private final Provider<IPastePicRender> renderProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;

  public FacePasteActivity_MembersInjector(Provider<FacePastePresenter> presenterProvider, Provider<IPastePicRender> renderProvider, Provider<PastePicFactory> pastePicFactoryProvider) {
    // These asserts run only when assertions are enabled, so in normal runs a null provider is
    // caught only when injection calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert renderProvider != null;
    this.renderProvider = renderProvider;
    assert pastePicFactoryProvider != null;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
  }

  public static MembersInjector<FacePasteActivity> create(Provider<FacePastePresenter> presenterProvider, Provider<IPastePicRender> renderProvider, Provider<PastePicFactory> pastePicFactoryProvider) {
      return new FacePasteActivity_MembersInjector(presenterProvider, renderProvider, pastePicFactoryProvider);
  }

  @Override
  public void injectMembers(FacePasteActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FacePasteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.pasteRender = renderProvider.get();
    instance.pastePicFactory = pastePicFactoryProvider.get();
  }
}
