/*
 * Factory that returns the item-click callback held by a TextPastePicBoardPresenterModule, reading
 * it through provideItemClick on every get.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextPastePicBoardPresenterModule_ProvideTextItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final TextPastePicBoardPresenterModule module;

  public TextPastePicBoardPresenterModule_ProvideTextItemClickFactory(TextPastePicBoardPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Gives back the same stored callback each time; a module built with null makes this throw
   * NullPointerException with the message below.
   */
  @Override public PastePicBaseRender.IItemClick get() {  
    return Preconditions.checkNotNull(
        module.provideItemClick(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastePicBaseRender.IItemClick> create(TextPastePicBoardPresenterModule module) {  
    return new TextPastePicBoardPresenterModule_ProvideTextItemClickFactory(module);
  }
}
