/*
 * Dagger factory that builds a PastePicFactory through the module on each get(). It fetches the
 * Application from its provider first and throws with the fixed message if the module returns
 * null.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.model.ps.PastePicFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateModule_ProvidePastePicFactoryFactory
    implements Factory<PastePicFactory> {
  private final PasteTemplateModule module;
  private final Provider<Application> applicationProvider;

  public PasteTemplateModule_ProvidePastePicFactoryFactory(
      PasteTemplateModule module,
      Provider<Application> applicationProvider) {  
    // These asserts only run when assertions are enabled, so without them a null module or
    // provider fails on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PastePicFactory get() {  
    return Preconditions.checkNotNull(
        module.providePastePicFactory(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastePicFactory> create(
      PasteTemplateModule module,
      Provider<Application> applicationProvider) {  
    return new PasteTemplateModule_ProvidePastePicFactoryFactory(module, applicationProvider);
  }
}
