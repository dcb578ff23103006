/*
 * Immutable response holding a success flag, an optional lastId and message, and a required list
 * of TemplateTab entries. The list is stored as tagList but exposed through getTabs under the JSON
 * key tabs. equals, hashCode and toString use all four values.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.TemplateTab;

import java.util.List;

abstract class $AutoValue_TemplateTabResponse extends TemplateTabResponse {

  private final boolean rt;
  private final Long lastId;
  private final String message;
  /**
   * Required: the constructor rejects null, so getTabs never returns null.
   */
  private final List<TemplateTab> tagList;

  $AutoValue_TemplateTabResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      List<TemplateTab> tagList) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    if (tagList == null) {
      throw new NullPointerException("Null tagList");
    }
    this.tagList = tagList;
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

  /**
   * toString labels this value tagList, while the accessor and its annotation use tabs, so log
   * output and JSON use different names for the same list.
   */
  @SerializedName("tabs")
  @Override
  public List<TemplateTab> getTabs() {
    return tagList;
  }

  @Override
  public String toString() {
    return "TemplateTabResponse{"
        + "rt=" + rt + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "tagList=" + tagList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateTabResponse) {
      TemplateTabResponse that = (TemplateTabResponse) o;
      // tagList is compared with the other side's getTabs list, element by element.
      return (this.rt == that.isSuccess())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && (this.tagList.equals(that.getTabs()));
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
    h ^= tagList.hashCode();
    return h;
  }

}
