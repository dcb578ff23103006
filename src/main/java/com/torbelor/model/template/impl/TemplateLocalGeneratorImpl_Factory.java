/*
 * Supplies TemplateLocalGeneratorImpl instances for injection, building a new one on each get()
 * from the GIF and JPEG generators that its providers return.
 */
package com.torbelor.model.template.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateLocalGeneratorImpl_Factory implements Factory<TemplateLocalGeneratorImpl> {
  private final Provider<GifTemplateLocalGenerator> gifGeneratorProvider;
  private final Provider<JpegTemplateLocalGenerator> jpegGeneratorProvider;

  @Override
  public TemplateLocalGeneratorImpl get() {  
    return create();
  }

  public TemplateLocalGeneratorImpl_Factory(Provider<GifTemplateLocalGenerator> gifGeneratorProvider, Provider<JpegTemplateLocalGenerator> jpegGeneratorProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert gifGeneratorProvider != null;
    this.gifGeneratorProvider = gifGeneratorProvider;
    assert jpegGeneratorProvider != null;
    this.jpegGeneratorProvider = jpegGeneratorProvider;
  }

  public TemplateLocalGeneratorImpl create() {  
    // Each call asks both providers again, so whether the generators are shared depends on how
    // those providers are bound.
    return new TemplateLocalGeneratorImpl(gifGeneratorProvider.get(), jpegGeneratorProvider.get());
  }

  public static Factory<TemplateLocalGeneratorImpl> create(Provider<GifTemplateLocalGenerator> gifGeneratorProvider, Provider<JpegTemplateLocalGenerator> jpegGeneratorProvider) {  
    return new TemplateLocalGeneratorImpl_Factory(gifGeneratorProvider, jpegGeneratorProvider);
  }
}
