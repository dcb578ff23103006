/*
 * An immutable LocalFaceImage holding an id, a required file, a priority and a nullable deletion
 * flag, with value-based equality. equals and hashCode cover all four fields and treat a null flag
 * as a value of its own.
 */
package com.torbelor.model.template.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

final class AutoValue_LocalFaceImage extends LocalFaceImage {

  private final long id;
  private final File file;
  private final long priority;
  /**
   * A null value here is different from false; equals only matches it with another null.
   */
  private final Boolean isDel;

  AutoValue_LocalFaceImage(
      long id,
      File file,
      long priority,
      @Nullable Boolean isDel) {
    this.id = id;
    // A null file fails at construction, so getFile can be marked @NonNull and equals and hashCode
    // can use the file directly.
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
    this.priority = priority;
    this.isDel = isDel;
  }

  @Override
  public long getId() {
    return id;
  }

  @NonNull
  @Override
  public File getFile() {
    return file;
  }

  @Override
  public long getPriority() {
    return priority;
  }

  @Nullable
  @Override
  public Boolean isDeleted() {
    return isDel;
  }

  @Override
  public String toString() {
    return "LocalFaceImage{"
        + "_id=" + id
        + ", "
        + "file=" + file
        + ", "
        + "priority=" + priority
        + ", "
        + "isDel=" + isDel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalFaceImage) {
      LocalFaceImage that = (LocalFaceImage) o;
      return (this.id == that.getId())
           && (this.file.equals(that.getFile()))
           && (this.priority == that.getPriority())
           && ((this.isDel == null) ? (that.isDeleted() == null) : this.isDel.equals(that.isDeleted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded by XORing its upper 32 bits into its lower 32 bits before being mixed
    // in; priority below is handled the same way.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= file.hashCode();
    h *= 1000003;
    h ^= (priority >>> 32) ^ priority;
    h *= 1000003;
    // A null flag contributes 0, which keeps hashCode consistent with the null-aware equals.
    h ^= (isDel == null) ? 0 : isDel.hashCode();
    return h;
  }

}
