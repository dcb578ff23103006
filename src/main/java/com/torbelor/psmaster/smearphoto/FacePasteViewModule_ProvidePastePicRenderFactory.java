/*
 * Dagger factory for the render binding: get asks renderProvider for a PasteViewRender, passes it
 * through the module's providePastePicRender, and rejects a null result.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteViewModule_ProvidePastePicRenderFactory implements Factory<IPastePicRender> {
  private final FacePasteViewModule module;
  private final Provider<PasteViewRender> renderProvider;

  public FacePasteViewModule_ProvidePastePicRenderFactory(
      FacePasteViewModule module, Provider<PasteViewRender> renderProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is kept and
    // fails later, when get is called.
    assert module != null;
    this.module = module;
    assert renderProvider != null;
    this.renderProvider = renderProvider;
  }

  @Override
  public IPastePicRender get() {  
    return providePastePicRender();
  }

  public IPastePicRender providePastePicRender() {
    // The binding is not @Nullable, so checkNotNull throws with this message if the module returns
    // null.
    return Preconditions.checkNotNull(
        module.providePastePicRender(renderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPastePicRender> create(
      FacePasteViewModule module, Provider<PasteViewRender> renderProvider) {  
    return new FacePasteViewModule_ProvidePastePicRenderFactory(module, renderProvider);
  }
}
