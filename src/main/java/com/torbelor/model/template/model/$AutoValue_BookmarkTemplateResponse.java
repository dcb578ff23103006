/*
 * Holds an immutable response listing bookmarked templates: a success flag read from rt, an
 * optional last_id, an optional message and a required list of DiscoverTemplate entries. The list
 * is the only field rejected when null, so an empty result has to be passed as an empty list.
 * equals compares through the other response's getters, so any BookmarkTemplateResponse with the
 * same values matches.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_BookmarkTemplateResponse extends BookmarkTemplateResponse {

  private final boolean rt;
  /**
   * A null lastId is valid and equals only another null lastId.
   */
  private final Long lastId;
  private final String message;
  private final List<DiscoverTemplate> templates;

  $AutoValue_BookmarkTemplateResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<DiscoverTemplate> templates) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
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
  public List<DiscoverTemplate> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "BookmarkTemplateResponse{"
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
    if (o instanceof BookmarkTemplateResponse) {
      BookmarkTemplateResponse that = (BookmarkTemplateResponse) o;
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
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    // templates.hashCode combines each DiscoverTemplate's hash in list order, so responses holding
    // the same templates in a different order usually hash differently.
    h ^= templates.hashCode();
    return h;
  }

}
