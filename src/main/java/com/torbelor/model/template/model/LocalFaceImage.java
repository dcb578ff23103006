/*
 * Concrete LocalFaceImageModel row that links SQLDelight's Factory and Marshal to a File column
 * adapter. The adapter stores a File as its absolute path string and rebuilds a File from that
 * string, so a relative path is saved in absolute form. factory creates rows from cursor values,
 * and marshal copies a row into ContentValues, or starts empty when given null.
 */
package com.torbelor.model.template.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;

import java.io.File;

@AutoValue
public abstract class LocalFaceImage implements LocalFaceImageModel {
    /**
     * The same adapter instance is handed to both factory and marshal, so reads and writes use one
     * encoding.
     */
    private static final ColumnAdapter<File, String> fileAdapter = new ColumnAdapter<File, String>() {
        @Override
        @NonNull
        public File decode(String databaseValue) {
            return new File(databaseValue);
        }

        @Override
        public String encode(@NonNull File value) {
            return value.getAbsolutePath();
        }
    };

    public static Factory<LocalFaceImage> factory = new Factory<>(new Creator<LocalFaceImage>() {
            @Override
            public LocalFaceImage create(long _id,
                                         @NonNull File file,
                                         long priority,
                                         @Nullable Boolean isDel) {
                return new AutoValue_LocalFaceImage(
                        _id,
                        file,
                        priority,
                        isDel
                );
            }
        }, fileAdapter
    );

    public static Marshal marshal(@Nullable LocalFaceImage copy) {
        return new Marshal(copy, fileAdapter);
    }
}
