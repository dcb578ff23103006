/*
 * Fills PasteTemplateActivity's three injected fields from three Dagger providers. The constructor
 * stores the providers, and each injectMembers call asks every provider for a value once and
 * assigns it straight to the presenter, render and pastePicFactory fields. create is a static
 * shortcut to the constructor. The component calls injectMembers when
 * PasteTemplateActivity.initComponent calls inject.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.template.PasteTemplateContract;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasteTemplateActivity_MembersInjector implements MembersInjector<PasteTemplateActivity> {
  private final Provider<PasteTemplateContract.Presenter> presenterProvider;
  private final Provider<IPastePicRender> renderProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;

  public PasteTemplateActivity_MembersInjector(
      Provider<PasteTemplateContract.Presenter> presenterProvider, 
      Provider<IPastePicRender> renderProvider, 
      Provider<PastePicFactory> pastePicFactoryProvider) {  
    // These checks run only when assertions are enabled. Without them, a null provider shows up
    // later, as an exception in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert renderProvider != null;
    this.renderProvider = renderProvider;  
    assert pastePicFactoryProvider != null;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
  }

  @Override
  public void injectMembers(PasteTemplateActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Each call asks the provider again, so whether the same instance comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();  
    instance.render = renderProvider.get();  
    instance.pastePicFactory = pastePicFactoryProvider.get(); 
  }

  public static MembersInjector<PasteTemplateActivity> create(
      Provider<PasteTemplateContract.Presenter> presenterProvider, 
      Provider<IPastePicRender> renderProvider, 
      Provider<PastePicFactory> pastePicFactoryProvider) {  
    return new PasteTemplateActivity_MembersInjector(presenterProvider, renderProvider, pastePicFactoryProvider);
  }
}
