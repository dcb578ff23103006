/*
 * Dagger factory that constructs a fresh FileManager on each get call, reading the Application
 * from its provider at that moment.
 */
package com.torbelor.model.file;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory {
  private final Provider<Application> provider;

  @Override
  public Object get() {
    return createFileManager();
  }

  public FileManager_Factory(Provider<Application> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public FileManager createFileManager() {
    return new FileManager(provider.get());
  }

  public static Factory<FileManager> create(Provider<Application> provider) {
    return new FileManager_Factory(provider);
  }
}
