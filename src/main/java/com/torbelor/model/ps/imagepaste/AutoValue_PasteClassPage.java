/*
 * Immutable value that pairs a local flag with a non-null list of paste items, with value equality
 * against any PasteClassPage.
 */
package com.torbelor.model.ps.imagepaste;

import java.util.List;

final class AutoValue_PasteClassPage extends PasteClassPage {

  private final boolean localPaste;
  private final List<PasteItem> pasteItems;

  AutoValue_PasteClassPage(
      boolean localPaste,
      List<PasteItem> pasteItems) {
    this.localPaste = localPaste;
    if (pasteItems == null) {
      // Rejecting null here lets equals, hashCode and toString use the list without checks.
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

  @Override
  public boolean isLocal() {
    return localPaste;
  }

  @Override
  public List<PasteItem> getItems() {
    return pasteItems;
  }

  @Override
  public String toString() {
    return "PasteClassPage{"
        + "localPaste=" + localPaste
        + ", pasteItems=" + pasteItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteClassPage) {
      PasteClassPage that = (PasteClassPage) o;
      // Compares through the other object's accessors, so any PasteClassPage with the same flag
      // and an equal list counts as equal.
      return (this.localPaste == that.isLocal())
           && (this.pasteItems.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Example for localPaste true: h becomes 1000003, then 1000003 ^ 1231 = 1001100, and that
    // result is multiplied again before the list hash is mixed in.
    h *= 1000003;
    h ^= localPaste ? 1231 : 1237;
    h *= 1000003;
    h ^= pasteItems.hashCode();
    return h;
  }

}
