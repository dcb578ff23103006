package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A template with an id, a url and its list of items. It is Parcelable and can be read with Gson.
 */
@AutoValue
public abstract class Template implements Parcelable {
    public abstract long getId();
    public abstract String getUrl();
    public abstract List<TemplateItem> getItems();

    public static TypeAdapter<Template> typeAdapter(Gson gson) {
        return new $AutoValue_Template.GsonTypeAdapter(gson);
    }
}
