/*
 * Immutable description of a file to be placed: an optional name plus a required source, type and
 * target directory. The constructor throws NullPointerException for any null required field.
 * equals and hashCode treat a null name as a value of its own. The Builder gathers fields for the
 * Parcelable subclass, and build fails if any required one is unset.
 */
package com.torbelor.model.file;

import android.support.annotation.Nullable;

abstract class $AutoValue_JalvitiaFileDesc extends JalvitiaFileDesc {

  private final String fileName;
  private final FileSource fileSource;
  private final FileType fileType;
  private final FileDir fileDir;

  $AutoValue_JalvitiaFileDesc(
      @Nullable String fileName,
      FileSource fileSource,
      FileType fileType,
      FileDir fileDir) {
    // The name is the only field allowed to be null, so it is stored without a check.
    this.fileName = fileName;
    if (fileSource == null) {
      throw new NullPointerException("Null fileSource");
    }
    this.fileSource = fileSource;
    if (fileType == null) {
      throw new NullPointerException("Null fileType");
    }
    this.fileType = fileType;
    if (fileDir == null) {
      throw new NullPointerException("Null fileDir");
    }
    this.fileDir = fileDir;
  }

  @Nullable
  @Override
  public String getFileName() {
    return fileName;
  }

  @Override
  public FileSource getFileSource() {
    return fileSource;
  }

  @Override
  public FileType getFileType() {
    return fileType;
  }

  @Override
  public FileDir getFileDir() {
    return fileDir;
  }

  @Override
  public String toString() {
    return "JalvitiaFileDesc{"
        + "fileName=" + fileName + ", "
        + "fileSource=" + fileSource + ", "
        + "fileType=" + fileType + ", "
        + "fileDir=" + fileDir
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JalvitiaFileDesc) {
      JalvitiaFileDesc that = (JalvitiaFileDesc) o;
      // A null name equals only another null name; the three enum fields are compared with equals.
      return ((this.fileName == null) ? (that.getFileName() == null) : this.fileName.equals(that.getFileName()))
           && (this.fileSource.equals(that.getFileSource()))
           && (this.fileType.equals(that.getFileType()))
           && (this.fileDir.equals(that.getFileDir()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null name contributes 0, which matches equals treating two null names as equal.
    h ^= (fileName == null) ? 0 : fileName.hashCode();
    h *= 1000003;
    h ^= fileSource.hashCode();
    h *= 1000003;
    h ^= fileType.hashCode();
    h *= 1000003;
    h ^= fileDir.hashCode();
    return h;
  }

  static final class Builder extends JalvitiaFileDesc.Builder {
    private String fileName;
    private FileSource fileSource;
    private FileType fileType;
    private FileDir fileDir;
    /**
     * A new builder starts with every field null.
     */
    Builder() {
    }
    /**
     * Passing null clears a name set earlier.
     */
    @Override
    public JalvitiaFileDesc.Builder setFileName(@Nullable String fileName) {
      this.fileName = fileName;
      return this;
    }
    @Override
    public JalvitiaFileDesc.Builder setFileSource(FileSource fileSource) {
      this.fileSource = fileSource;
      return this;
    }
    @Override
    public JalvitiaFileDesc.Builder setFileType(FileType fileType) {
      this.fileType = fileType;
      return this;
    }
    @Override
    public JalvitiaFileDesc.Builder setFileDir(FileDir fileDir) {
      this.fileDir = fileDir;
      return this;
    }
    @Override
    public JalvitiaFileDesc build() {
      // The name is not checked, so a description without one is valid; if only fileType is unset,
      // build throws 'Missing required properties: fileType'.
      String missing = "";
      if (fileSource == null) {
        missing += " fileSource";
      }
      if (fileType == null) {
        missing += " fileType";
      }
      if (fileDir == null) {
        missing += " fileDir";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JalvitiaFileDesc(
          fileName,
          fileSource,
          fileType,
          fileDir);
    }
  }

}
