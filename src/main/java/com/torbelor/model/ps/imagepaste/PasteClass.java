/*
 * Immutable id and name pair read from JSON through its Gson adapter. create builds one directly,
 * as RecentLocalClassInserter does with id -1.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PasteClass {
    public static TypeAdapter<PasteClass> createTypeAdapter(Gson gson) {
        return new AutoValue_PasteClass.GsonTypeAdapter(gson);
    }

    public static PasteClass create(long typeId, String name) {
        return new AutoValue_PasteClass(typeId, name);
    }

    public abstract long getId();

    public abstract String getName();
}
