/*
 * Dagger factory for the item click binding. get delegates to the module's provideItemClick and
 * returns the result without a null check, because that method is @Nullable. create wraps a module
 * in a new factory.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;

public final class PasteTemplateViewModule_ProvideItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final PasteTemplateViewModule module;

  public PasteTemplateViewModule_ProvideItemClickFactory(PasteTemplateViewModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public PastePicBaseRender.IItemClick get() {
    // Each call goes back to the module, which returns the callback it stored at construction.
    return provideItemClick();
  }

  @Nullable
  public PastePicBaseRender.IItemClick provideItemClick() {
    return module.provideItemClick();
  }

  public static Factory<PastePicBaseRender.IItemClick> create(PasteTemplateViewModule module) {  
    return new PasteTemplateViewModule_ProvideItemClickFactory(module);
  }
}
