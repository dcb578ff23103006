/*
 * Parcelable pairing of a File with its description; builder() returns a Builder whose build
 * throws if either value is unset.
 */
package com.torbelor.model.file;

import android.os.Parcelable;

import java.io.File;

public abstract class JalvitiaFile implements Parcelable {
  public abstract File getFile();

  public abstract JalvitiaFileDesc getFileDesc();

  public abstract static class Builder {
    public abstract Builder setFile(File file);

    public abstract Builder setFileDesc(JalvitiaFileDesc fileDesc);

    public abstract JalvitiaFile build();
  }

  public static Builder builder() {
    return new $AutoValue_JalvitiaFile.Builder();
  }
}
