/*
 * Parcelable template item made of a type code, its list of positions and an optional style,
 * parsed by a generated Gson adapter.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class TemplateItem implements Parcelable {
    public abstract int getType();
    public abstract List<ItemPosition> getPositions();
    @Nullable
    public abstract ItemStyle getStyle();

    /**
     * Only type 1 counts as the default. Any other value, including 0 or a negative one, returns
     * true.
     */
    public static boolean isNotDefaultType(int type) {
        return type != 1;
    }

    public static TypeAdapter<TemplateItem> typeAdapter(Gson gson) {
        return new $AutoValue_TemplateItem.GsonTypeAdapter(gson);
    }
}
