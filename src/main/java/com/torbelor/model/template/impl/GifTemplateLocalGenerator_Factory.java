/*
 * Supplies GifTemplateLocalGenerator instances for injection, building a new one on each get()
 * from the frame processor, file manager and Application taken from its three providers.
 */
package com.torbelor.model.template.impl;

import android.app.Application;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.template.TemplateFrameProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GifTemplateLocalGenerator_Factory implements Factory<GifTemplateLocalGenerator> {
  private final Provider<TemplateFrameProcessor> frameProcessorProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public GifTemplateLocalGenerator get() {  
    return create();
  }

  public GifTemplateLocalGenerator_Factory(Provider<TemplateFrameProcessor> frameProcessorProvider, Provider<FileManager> fileManagerProvider, Provider<Application> applicationProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise the providers are
    // stored as given.
    assert frameProcessorProvider != null;
    this.frameProcessorProvider = frameProcessorProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public GifTemplateLocalGenerator create() {  
    // The generator's package-private constructor is reachable here because both classes share a
    // package.
    return new GifTemplateLocalGenerator(frameProcessorProvider.get(), fileManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<GifTemplateLocalGenerator> create(Provider<TemplateFrameProcessor> frameProcessorProvider, Provider<FileManager> fileManagerProvider, Provider<Application> applicationProvider) {  
    return new GifTemplateLocalGenerator_Factory(frameProcessorProvider, fileManagerProvider, applicationProvider);
  }
}
