/*
 * Supplies JpegTemplateLocalGenerator instances for injection, building a new one on each get()
 * from the frame processor and file manager that its providers return.
 */
package com.torbelor.model.template.impl;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.template.TemplateFrameProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JpegTemplateLocalGenerator_Factory implements Factory<JpegTemplateLocalGenerator> {
  private final Provider<TemplateFrameProcessor> frameProcessorProvider;
  private final Provider<FileManager> fileManagerProvider;

  @Override
  public JpegTemplateLocalGenerator get() {  
    return create();
  }

  public JpegTemplateLocalGenerator_Factory(Provider<TemplateFrameProcessor> frameProcessorProvider, Provider<FileManager> fileManagerProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert frameProcessorProvider != null;
    this.frameProcessorProvider = frameProcessorProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  public JpegTemplateLocalGenerator create() {  
    return new JpegTemplateLocalGenerator(frameProcessorProvider.get(), fileManagerProvider.get());
  }

  /**
   * The static create only stores the two providers; nothing is built until get() or the
   * no-argument create() is called.
   */
  public static Factory<JpegTemplateLocalGenerator> create(Provider<TemplateFrameProcessor> frameProcessorProvider, Provider<FileManager> fileManagerProvider) {  
    return new JpegTemplateLocalGenerator_Factory(frameProcessorProvider, fileManagerProvider);
  }
}
