package com.torbelor.model.image;

import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.io.File;

import javax.inject.Provider;

public final class ImageCropPresenter_Factory implements Factory<ImageCropPresenter> {
  private Provider<File> fileProvider;

  private Provider<FileManager> fileManagerProvider;

  private MembersInjector<ImageCropPresenter> membersInjector;

  /**
   * Each call builds a new presenter from the current provider values and then runs member
   * injection on it.
   */
  @Override
  public ImageCropPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImageCropPresenter(fileProvider.get(), fileManagerProvider.get()));
  }
}
