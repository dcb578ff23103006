/*
 * Immutable, parcelable value type for one template element's placement and the frame range it
 * appears in. Gson reads and writes it through the adapter returned by typeAdapter.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 模板元素在图片中的位置：(x, y) 为元素中心，w、h 为宽高，angle 为旋转角度，
 * 在第 start 帧到第 end 帧（含）出现。
 */
@AutoValue
public abstract class ItemPosition implements Parcelable {
    public abstract float getX();
    public abstract float getY();
    public abstract float getWidth();
    public abstract float getHeight();
    public abstract float getAngle();
    public abstract int getStart();
    public abstract int getEnd();

    /**
     * Returns the adapter nested in $AutoValue_ItemPosition. Gson cannot construct this abstract
     * type directly, so this adapter has to be registered before parsing.
     */
    public static TypeAdapter<ItemPosition> typeAdapter(Gson gson) {
        return new $AutoValue_ItemPosition.GsonTypeAdapter(gson);
    }
}
