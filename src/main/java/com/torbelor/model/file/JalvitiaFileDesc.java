/*
 * Parcelable description that FileManager uses to choose a path: the name is optional, while
 * source, type and directory must be set, or build throws IllegalStateException.
 */
package com.torbelor.model.file;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class JalvitiaFileDesc implements Parcelable {
  @Nullable public abstract String getFileName();

  public abstract FileSource getFileSource();

  public abstract FileType getFileType();

  /**
   * 文件将要保存的位置。
   */
  public abstract FileDir getFileDir();

  public abstract static class Builder {
    /**
     * Accepts null; a null or empty name makes createFile use a timestamp instead.
     */
    public abstract Builder setFileName(String fileName);
    public abstract Builder setFileSource(FileSource fileSource);
    public abstract Builder setFileType(FileType fileType);
    public abstract Builder setFileDir(FileDir fileDir);
    public abstract JalvitiaFileDesc build();
  }

  public static Builder builder() {
    return new $AutoValue_JalvitiaFileDesc.Builder();
  }
}
