/*
 * Dagger members injector that fills ResultActivity's share and fileManager fields from two
 * providers when a component injects the activity.
 */
package com.torbelor.psmaster.result;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<IShare> shareProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * The asserts check the providers only when assertions are enabled.
   */
  public ResultActivity_MembersInjector(
      Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    assert shareProvider != null;
    this.shareProvider = shareProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<ResultActivity> create(
      Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    return new ResultActivity_MembersInjector(shareProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(ResultActivity instance) {
    // A null target fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is resolved at injection time, so the share instance comes from whatever
    // component supplied this injector.
    instance.share = shareProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }
}
