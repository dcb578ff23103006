/*
 * Factory that supplies IPastePicRender by fetching the application, paste board and item-click
 * callback from providers and passing them to PastePicRenderModule.provideRender. Nothing is
 * resolved at construction. Each get asks the providers again, calls the module and refuses a null
 * renderer.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PastePicRenderModule_ProvideTextRenderFactory implements Factory<IPastePicRender> {
  private final PastePicRenderModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<IPastePicBoard> boardProvider;
  private final Provider<PastePicBaseRender.IItemClick> clickProvider;

  public PastePicRenderModule_ProvideTextRenderFactory(PastePicRenderModule module, Provider<Application> applicationProvider, Provider<IPastePicBoard> boardProvider, Provider<PastePicBaseRender.IItemClick> clickProvider) {  
    // Asserts act only with assertions enabled; otherwise null arguments are kept and fail later,
    // inside get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert boardProvider != null;
    this.boardProvider = boardProvider;
    assert clickProvider != null;
    this.clickProvider = clickProvider;
  }

  /**
   * Providers are called in argument order: application, then board, then callback. A null
   * renderer throws NullPointerException with the message below.
   */
  @Override public IPastePicRender get() {  
    return Preconditions.checkNotNull(
        module.provideRender(applicationProvider.get(), boardProvider.get(), clickProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as a Factory so callers depend only on get.
   */
  public static Factory<IPastePicRender> create(PastePicRenderModule module, Provider<Application> applicationProvider, Provider<IPastePicBoard> boardProvider, Provider<PastePicBaseRender.IItemClick> clickProvider) {  
    return new PastePicRenderModule_ProvideTextRenderFactory(module, applicationProvider, boardProvider, clickProvider);
  }
}
