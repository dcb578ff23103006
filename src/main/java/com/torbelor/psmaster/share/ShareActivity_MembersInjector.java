/*
 * Dagger members injector for ShareActivity: it holds one provider per injected field and, in
 * injectMembers, takes a value from each and writes it straight into the activity's share and
 * fileManager fields, which therefore cannot be private. The static create method is the factory
 * entry point for building it.
 */
package com.torbelor.psmaster.share;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<IShare> shareProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ShareActivity_MembersInjector(
      Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is caught only
    // when injection calls get on it.
    assert shareProvider != null;
    this.shareProvider = shareProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    return new ShareActivity_MembersInjector(shareProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.share = shareProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }
}
