/*
 * Immutable response holding a success flag, an optional lastId, an optional message and a
 * required list of DiscoverTemplate items, implementing the accessors of DiscoverTemplateResponse.
 * The constructor rejects a null list. equals, hashCode and toString are built from all four
 * values, so two responses with equal fields compare equal whatever their concrete class.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.List;

abstract class $AutoValue_DiscoverTemplateResponse extends DiscoverTemplateResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  private final List<DiscoverTemplate> templates;

  $AutoValue_DiscoverTemplateResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<DiscoverTemplate> templates) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // Only templates is required, and a null list throws here, so a caller must pass an empty list
    // rather than null when there are no items.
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
    return "DiscoverTemplateResponse{"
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
    // Matches any DiscoverTemplateResponse through its accessors, not only this class; lastId and
    // message count as equal when both sides are null.
    if (o instanceof DiscoverTemplateResponse) {
      DiscoverTemplateResponse that = (DiscoverTemplateResponse) o;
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
