/*
 * Holds an immutable template: a numeric id, a required url string and a required list of
 * TemplateItem entries. Both references are null-checked at construction, and equals and hashCode
 * rely on that by calling url and items directly.
 */
package com.torbelor.model.template.model;

import java.util.List;

abstract class $$AutoValue_Template extends Template {

  private final long id;
  private final String url;
  private final List<TemplateItem> items;

  $$AutoValue_Template(
      long id,
      String url,
      List<TemplateItem> items) {
    this.id = id;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public List<TemplateItem> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "Template{"
        + "id=" + id + ", "
        + "url=" + url + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Template) {
      Template that = (Template) o;
      // The item lists are compared with List.equals, element by element and in order, so the same
      // items in a different order are not equal.
      return (this.id == that.getId())
          && (this.url.equals(that.getUrl()))
          && (this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
