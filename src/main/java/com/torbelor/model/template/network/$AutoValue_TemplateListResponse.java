/*
 * Immutable list response holding a success flag, an optional lastId, an optional message and a
 * required list of TemplateCenterItem. It implements the accessors of TemplateListResponse and
 * bases equals, hashCode and toString on these four values.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.TemplateCenterItem;

import java.util.List;

abstract class $AutoValue_TemplateListResponse extends TemplateListResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  private final List<TemplateCenterItem> templates;

  $AutoValue_TemplateListResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<TemplateCenterItem> templates) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    // A null list is rejected, so pass an empty list for zero items.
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
  public List<TemplateCenterItem> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "TemplateListResponse{"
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
    if (o instanceof TemplateListResponse) {
      TemplateListResponse that = (TemplateListResponse) o;
      // rt is compared with ==, the two nullable fields with a null-aware check, and the list with
      // List.equals, which compares element by element in order.
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.templates.equals(that.getTemplates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order matters: the same values mixed in a different sequence would give a different
    // hash.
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
