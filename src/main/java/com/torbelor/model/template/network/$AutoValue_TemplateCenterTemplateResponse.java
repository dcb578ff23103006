/*
 * Immutable response carrying a success flag, an optional lastId and message, and a single
 * required thumbnail string with its Template, implementing the accessors of
 * TemplateCenterTemplateResponse. Construction fails at once on a missing thumb or template, and
 * equality and hashing use all five values.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.Template;

abstract class $AutoValue_TemplateCenterTemplateResponse extends TemplateCenterTemplateResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  private final String thumb;
  private final Template template;

  $AutoValue_TemplateCenterTemplateResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      String thumb,
      Template template) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // thumb is checked before template, so when both are null the exception reports thumb.
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @SerializedName("last_id")
  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String getThumb() {
    return thumb;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public String toString() {
    return "TemplateCenterTemplateResponse{"
        + "rt=" + rt + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "thumb=" + thumb + ", "
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateCenterTemplateResponse) {
      TemplateCenterTemplateResponse that = (TemplateCenterTemplateResponse) o;
      // Compares against any TemplateCenterTemplateResponse through its getters; the constructor's
      // null checks let thumb and template be dereferenced here without guards.
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.thumb.equals(that.getThumb()))
          && (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example with rt true: after the first two steps h is 1000003 ^ 1231, and the remaining three
    // fields are mixed in by the same multiply-then-XOR step.
    int h = 1;
    h *= 1000003;
    h ^= (rt) ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= template.hashCode();
    return h;
  }

}
