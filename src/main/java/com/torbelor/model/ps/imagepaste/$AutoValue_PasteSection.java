/*
 * Holds one immutable paste section: a numeric id, a title, normal and selected icon addresses,
 * and the section's PasteItem list. Every reference value is required. Construction therefore
 * fails on the first null, checked in the order name, icon, iconSelected, pasteItems.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteSection extends PasteSection {

  private final long id;
  private final String name;
  /**
   * icon backs getUrl and iconSelected backs getSelectedUrl.
   */
  private final String icon;
  private final String iconSelected;
  private final List<PasteItem> pasteItems;

  $AutoValue_PasteSection(
      long id,
      String name,
      String icon,
      String iconSelected,
      List<PasteItem> pasteItems) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (iconSelected == null) {
      throw new NullPointerException("Null iconSelected");
    }
    this.iconSelected = iconSelected;
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return name;
  }

  @SerializedName(value = "url")
  @Override
  public String getUrl() {
    return icon;
  }

  @SerializedName(value = "selected_url")
  @Override
  public String getSelectedUrl() {
    return iconSelected;
  }

  /**
   * The items are read from the key pasters, or from faces when that alternate key appears
   * instead.
   */
  @SerializedName(value = "pasters", alternate = {"faces"})
  @Override
  public List<PasteItem> getPasteItems() {
    return pasteItems;
  }

  @Override
  public String toString() {
    return "PasteSection{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon=" + icon + ", "
        + "iconSelected=" + iconSelected + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // All five values must match through PasteSection's getters; the item lists compare element by
    // element, in order.
    if (o instanceof PasteSection) {
      PasteSection that = (PasteSection) o;
      return (this.id == that.getId())
           && (this.name.equals(that.getTitle()))
           && (this.icon.equals(that.getUrl()))
           && (this.iconSelected.equals(that.getSelectedUrl()))
           && (this.pasteItems.equals(that.getPasteItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field multiplies by 1000003 and XORs in that field's
    // hash, so equal values always produce the same hash.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    h *= 1000003;
    h ^= iconSelected.hashCode();
    h *= 1000003;
    h ^= pasteItems.hashCode();
    return h;
  }

}
