/*
 * Sets CropAvatarActivity.fileManager from a FileManager provider. create wraps the provider, and
 * each injectMembers call assigns whatever get() returns at that moment.
 */
package com.torbelor.psmaster.personal;

import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropAvatarActivity_MembersInjector implements MembersInjector<CropAvatarActivity> {
  private final Provider<FileManager> fileManagerProvider;

  public CropAvatarActivity_MembersInjector(Provider<FileManager> fileManagerProvider) {  
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<CropAvatarActivity> create(Provider<FileManager> fileManagerProvider) {  
      return new CropAvatarActivity_MembersInjector(fileManagerProvider);
  }

  @Override
  public void injectMembers(CropAvatarActivity instance) {  
    // A null target fails at once with this message, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.get();
  }
}
