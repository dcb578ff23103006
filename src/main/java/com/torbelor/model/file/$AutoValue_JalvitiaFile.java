/*
 * Immutable holder for a file and its description. The constructor rejects either being null, and
 * equality and hashing use both fields. The nested Builder collects the two values, reports every
 * missing one at once, then constructs the Parcelable subclass.
 */
package com.torbelor.model.file;

import java.io.File;

abstract class $AutoValue_JalvitiaFile extends JalvitiaFile {

  private final File file;
  private final JalvitiaFileDesc fileDesc;

  $AutoValue_JalvitiaFile(
      File file,
      JalvitiaFileDesc fileDesc) {
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
    if (fileDesc == null) {
      throw new NullPointerException("Null fileDesc");
    }
    this.fileDesc = fileDesc;
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  public JalvitiaFileDesc getFileDesc() {
    return fileDesc;
  }

  @Override
  public String toString() {
    return "JalvitiaFile{"
        + "file=" + file + ", "
        + "fileDesc=" + fileDesc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JalvitiaFile) {
      JalvitiaFile that = (JalvitiaFile) o;
      // Any JalvitiaFile implementation can compare equal, because the other side is read through its
      // getters.
      return (this.file.equals(that.getFile()))
           && (this.fileDesc.equals(that.getFileDesc()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplies, then XORs in each field's hash in turn, so field order matters; objects equal
    // under equals get equal hashes because both methods use the same two fields.
    h *= 1000003;
    h ^= file.hashCode();
    h *= 1000003;
    h ^= fileDesc.hashCode();
    return h;
  }

  static final class Builder extends JalvitiaFile.Builder {
    private File file;
    private JalvitiaFileDesc fileDesc;
    /**
     * Setters may run in any order and overwrite earlier values; nothing is checked until build.
     */
    Builder() {
    }
    @Override
    public JalvitiaFile.Builder setFile(File file) {
      this.file = file;
      return this;
    }
    @Override
    public JalvitiaFile.Builder setFileDesc(JalvitiaFileDesc fileDesc) {
      this.fileDesc = fileDesc;
      return this;
    }
    @Override
    public JalvitiaFile build() {
      // Gathers every missing name before throwing; if neither value is set, the message is
      // 'Missing required properties: file fileDesc'.
      String missing = "";
      if (file == null) {
        missing += " file";
      }
      if (fileDesc == null) {
        missing += " fileDesc";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JalvitiaFile(
          file,
          fileDesc);
    }
  }

}
