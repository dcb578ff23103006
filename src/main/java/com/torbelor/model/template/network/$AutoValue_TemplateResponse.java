/*
 * Immutable response with a success flag, an optional lastId, an optional message and a required
 * list of TemplateWithThumb pairs, implementing the accessors of TemplateResponse. All four values
 * feed toString, equals and hashCode.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_TemplateResponse extends TemplateResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  /**
   * Each element pairs a thumbnail string with a Template. The constructor stores the list
   * reference as given, so later changes made through the caller's reference show up here.
   */
  private final List<TemplateWithThumb> templates;

  $AutoValue_TemplateResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<TemplateWithThumb> templates) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // A null list throws NullPointerException with the message Null templates; an empty list is
    // accepted.
    if (templates == null) {
      throw new NullPointerException("Null templates");
    }
    this.templates = templates;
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
  public List<TemplateWithThumb> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "TemplateResponse{"
        + "rt=" + rt + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "templates=" + templates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateResponse) {
      TemplateResponse that = (TemplateResponse) o;
      // Equal to any TemplateResponse whose getters return matching values, so the result does not
      // depend on the concrete class.
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.templates.equals(that.getTemplates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (rt) ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= templates.hashCode();
    return h;
  }

}
