/*
 * Named group of paste items with normal and selected icon URLs. Gson fills the items from either
 * the pasters key or the faces key. create builds a section directly, as the local delegate does
 * with id -1 and resource URIs.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PasteSection {
    public static TypeAdapter<PasteSection> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteSection.GsonTypeAdapter(gson);
    }

    public static PasteSection create(long id, String title, String url, String selectedUrl, List<PasteItem> pasteItems) {
        return new AutoValue_PasteSection(id, title, url, selectedUrl, pasteItems);
    }

    public abstract long getId();

    public abstract String getTitle();

    @SerializedName(value = "url")
    public abstract String getUrl();

    @SerializedName("selected_url")
    public abstract String getSelectedUrl();

    @SerializedName(value = "pasters", alternate = "faces")
    public abstract List<PasteItem> getPasteItems();
}
