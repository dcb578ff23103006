/*
 * Dagger factory that serves the item-click listener held by a FacePasteViewModule. Both get and
 * provideItemClick go straight to the module, and because the binding is @Nullable no null check
 * is applied, so a module built with null yields null.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;

public final class FacePasteViewModule_ProvideItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final FacePasteViewModule module;

  public FacePasteViewModule_ProvideItemClickFactory(FacePasteViewModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public PastePicBaseRender.IItemClick get() {
    return provideItemClick();
  }

  @Nullable
  public PastePicBaseRender.IItemClick provideItemClick() {
    // Every call returns the same listener held by the module.
    return module.provideItemClick();
  }

  public static Factory<PastePicBaseRender.IItemClick> create(FacePasteViewModule module) {  
    return new FacePasteViewModule_ProvideItemClickFactory(module);
  }
}
