package com.torbelor.model.share;

import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that builds a new ShareMp4Impl on each get() or create(), reading both providers each
 * time. Here create is an instance method, and the providers are not null-checked.
 */
public final class ShareMp4Impl_Factory implements Factory {
  private Provider<ShareImpl> shareImplProvider;
  private Provider<FileManager> fileManagerProvider;

  public ShareMp4Impl_Factory(Provider<ShareImpl> shareImplProvider,
      Provider<FileManager> fileManagerProvider) {
    this.shareImplProvider = shareImplProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public Object get() {
    // Delegates to create, so the two calls behave the same.
    return create();
  }

  public ShareMp4Impl create() {
    return new ShareMp4Impl(shareImplProvider.get(), fileManagerProvider.get());
  }
}
