/*
 * Factory that hands out the item-click callback stored in an ImagePastePicBoardPresenterModule,
 * reading it through provideItemClick on every get.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final ImagePastePicBoardPresenterModule module;

  public ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory(ImagePastePicBoardPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the same callback object each time; if the module was built with null, this throws
   * NullPointerException with the message below.
   */
  @Override public PastePicBaseRender.IItemClick get() {  
    return Preconditions.checkNotNull(
        module.provideItemClick(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastePicBaseRender.IItemClick> create(ImagePastePicBoardPresenterModule module) {  
    return new ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory(module);
  }
}
