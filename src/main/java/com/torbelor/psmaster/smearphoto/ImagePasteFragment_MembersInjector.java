/*
 * Fills the fragment's presenter and picRender fields from two providers. injectMembers calls get
 * on each provider per injection and rejects a null fragment with NullPointerException. The
 * asserts check the providers only when assertions are enabled.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePasteFragment_MembersInjector implements MembersInjector<ImagePasteFragment> {
  private final Provider<ImagePasteContract.Presenter> presenterProvider;

  private final Provider<IPastePicRender> renderProvider;

  public ImagePasteFragment_MembersInjector(
      Provider<ImagePasteContract.Presenter> presenterProvider,
      Provider<IPastePicRender> renderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert renderProvider != null;
    this.renderProvider = renderProvider;
  }

  /**
   * Static factory that has the same effect as the constructor.
   */
  public static MembersInjector<ImagePasteFragment> create(
      Provider<ImagePasteContract.Presenter> presenterProvider,
      Provider<IPastePicRender> renderProvider) {
    return new ImagePasteFragment_MembersInjector(presenterProvider, renderProvider);
  }

  @Override
  public void injectMembers(ImagePasteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned directly, so they must stay non-private and in this package.
    instance.presenter = presenterProvider.get();
    instance.picRender = renderProvider.get();
  }
}
