/*
 * Named tab with a long id, read from and written to JSON objects with keys name and id through
 * the adapter from typeAdapter.
 */
package com.torbelor.model.template.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TemplateTab {
    public abstract String getName();
    public abstract long getId();

    public static TypeAdapter<TemplateTab> typeAdapter(Gson gson) {
        return new AutoValue_TemplateTab.GsonTypeAdapter(gson);
    }
}
