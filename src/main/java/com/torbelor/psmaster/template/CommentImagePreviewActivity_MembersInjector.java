/*
 * Supplies CommentImagePreviewActivity's fileManager field from a Dagger Provider. injectMembers
 * throws NullPointerException for a null activity and otherwise asks the provider for a
 * FileManager on each call.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentImagePreviewActivity_MembersInjector implements MembersInjector<CommentImagePreviewActivity> {
  private final Provider<FileManager> fileManagerProvider;

  public CommentImagePreviewActivity_MembersInjector(Provider<FileManager> fileManagerProvider) {
    // The assert is checked only when assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<CommentImagePreviewActivity> create(Provider<FileManager> fileManagerProvider) {
      return new CommentImagePreviewActivity_MembersInjector(fileManagerProvider);
  }

  @Override
  public void injectMembers(CommentImagePreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.get();
  }

}
