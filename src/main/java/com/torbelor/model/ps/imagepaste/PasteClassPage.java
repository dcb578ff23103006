/*
 * Wraps a list of paste items with a flag that tells local pages from server pages: ofLocalItems
 * sets isLocal to true and ofItems sets it to false.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class PasteClassPage {
    public static PasteClassPage ofItems(List<PasteItem> items) {
        return new AutoValue_PasteClassPage(false, items);
    }

    public static PasteClassPage ofLocalItems(List<PasteItem> items) {
        return new AutoValue_PasteClassPage(true, items);
    }

    public abstract boolean isLocal();

    public abstract List<PasteItem> getItems();
}
