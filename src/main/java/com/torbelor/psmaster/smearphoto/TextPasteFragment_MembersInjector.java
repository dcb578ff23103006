/*
 * Sets the presenter and render fields of a TextPasteFragment from two providers. create builds
 * the injector, and injectMembers passes straight to injectFragment.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextPasteFragment_MembersInjector implements MembersInjector<TextPasteFragment> {
  private final Provider<TextPasteContract.Presenter> presenterProvider;
  private final Provider<IPastePicRender> renderProvider;

  public TextPasteFragment_MembersInjector(Provider<TextPasteContract.Presenter> presenterProvider, Provider<IPastePicRender> renderProvider) {  
    // These checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert renderProvider != null;
    this.renderProvider = renderProvider;
  }

  public static MembersInjector<TextPasteFragment> create(Provider<TextPasteContract.Presenter> presenterProvider, Provider<IPastePicRender> renderProvider) {  
      return new TextPasteFragment_MembersInjector(presenterProvider, renderProvider);
  }

  @Override
  public void injectMembers(TextPasteFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(TextPasteFragment instance) {  
    // A null fragment fails at once with a message, rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so the fields get whatever instances the providers
    // return at that call.
    instance.presenter = presenterProvider.get();
    instance.pasteRender = renderProvider.get();
  }

}
