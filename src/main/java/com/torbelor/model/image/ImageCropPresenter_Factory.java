/*
 * Dagger Factory that builds an ImageCropPresenter from a File provider and a FileManager
 * provider, then runs the members injector on it before handing it out.
 */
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

  public ImageCropPresenter_Factory(
      MembersInjector<ImageCropPresenter> membersInjector,
      Provider<File> fileProvider,
      Provider<FileManager> fileManagerProvider) {
    this.membersInjector = membersInjector;
    this.fileProvider = fileProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * Static counterpart of the constructor that returns the factory as a Factory.
   */
  public static Factory<ImageCropPresenter> create(
      MembersInjector<ImageCropPresenter> membersInjector,
      Provider<File> fileProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ImageCropPresenter_Factory(membersInjector, fileProvider, fileManagerProvider);
  }

  @Override
  public ImageCropPresenter get() {
    // Makes a new presenter and queries both providers on every call; injectMembers then applies
    // any field or method injection to that instance and returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImageCropPresenter(fileProvider.get(), fileManagerProvider.get()));
  }
}
