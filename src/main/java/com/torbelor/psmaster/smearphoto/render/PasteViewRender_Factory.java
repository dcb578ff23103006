/*
 * Builds a PasteViewRender for injection. get() asks each of the three providers for a value,
 * constructs a new render from them and passes it through the members injector, so every call
 * returns a fresh instance. create() is a static shortcut for the constructor.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.app.Application;

import com.torbelor.model.ps.IPastePicBoard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasteViewRender_Factory implements Factory<PasteViewRender> {
  private final MembersInjector<PasteViewRender> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<IPastePicBoard> boardProvider;
  private final Provider<PastePicBaseRender.IItemClick> itemClickProvider;

  public PasteViewRender_Factory(
      MembersInjector<PasteViewRender> membersInjector,
      Provider<Application> applicationProvider,
      Provider<IPastePicBoard> boardProvider,
      Provider<PastePicBaseRender.IItemClick> itemClickProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, on
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert boardProvider != null;
    this.boardProvider = boardProvider;
    assert itemClickProvider != null;
    this.itemClickProvider = itemClickProvider;
  }

  @Override
  public PasteViewRender get() {
    // The members injector runs on the constructed render, and its result is what callers receive.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PasteViewRender(
            applicationProvider.get(), boardProvider.get(), itemClickProvider.get()));
  }

  /**
   * Returns a new factory typed as the Factory interface, with the same arguments as the
   * constructor.
   */
  public static Factory<PasteViewRender> create(
      MembersInjector<PasteViewRender> membersInjector,
      Provider<Application> applicationProvider,
      Provider<IPastePicBoard> boardProvider,
      Provider<PastePicBaseRender.IItemClick> itemClickProvider) {
    return new PasteViewRender_Factory(
        membersInjector, applicationProvider, boardProvider, itemClickProvider);
  }
}
