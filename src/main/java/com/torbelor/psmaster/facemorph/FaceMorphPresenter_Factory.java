/*
 * Dagger factory that builds a FaceMorphPresenter from two providers, asking each provider again
 * on every get call.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.file.FileManager;
import com.ster.animal.morph.HamProcessing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceMorphPresenter_Factory implements Factory<FaceMorphPresenter> {
  private final Provider<HamProcessing> hamProcessingProvider;
  private final Provider<FileManager> fileManagerProvider;

  public FaceMorphPresenter_Factory(
      Provider<HamProcessing> hamProcessingProvider,
      Provider<FileManager> fileManagerProvider) {
    // Java assertions only fire when assertions are enabled, so with them off a null provider
    // fails later, in get.
    assert hamProcessingProvider != null;
    this.hamProcessingProvider = hamProcessingProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public FaceMorphPresenter get() {
    // Builds a new presenter on every call; nothing is cached here.
    return new FaceMorphPresenter(hamProcessingProvider.get(), fileManagerProvider.get());
  }

  public static Factory<FaceMorphPresenter> create(
      Provider<HamProcessing> hamProcessingProvider,
      Provider<FileManager> fileManagerProvider) {
    return new FaceMorphPresenter_Factory(hamProcessingProvider, fileManagerProvider);
  }
}
