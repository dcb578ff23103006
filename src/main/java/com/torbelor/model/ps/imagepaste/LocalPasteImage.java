/*
 * Row type for the local_paste_image table, built by AutoValue on top of LocalPasteImageModel. A
 * single fileAdapter stores each File as its absolute path and turns the text back into a File.
 * Both FACTORY, which maps cursor rows, and marshal, which builds ContentValues, use this adapter.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;

import java.io.File;

@AutoValue
public abstract class LocalPasteImage implements LocalPasteImageModel {
    private static final ColumnAdapter<File, String> fileAdapter = new ColumnAdapter<File, String>() {
        @NonNull
        @Override
        public File decode(String fileString) {
            return new File(fileString);
        }

        @Override
        public String encode(@NonNull File file) {
            return file.getAbsolutePath();
        }
    };

    public static final LocalPasteImageModel.Factory<LocalPasteImage> FACTORY =
            new LocalPasteImageModel.Factory<>(new LocalPasteImageModel.Creator<LocalPasteImage>() {
                @Override
                public LocalPasteImage create(long id, @NonNull File file, long timestamp) {
                    return new AutoValue_LocalPasteImage(id, file, timestamp);
                }
            }, fileAdapter);

    /**
     * Passing null starts with empty values, which leaves _id for the table's AUTOINCREMENT to
     * assign.
     */
    public static LocalPasteImageModel.Marshal marshal(@Nullable LocalPasteImage copy) {
        return new LocalPasteImageModel.Marshal(copy, fileAdapter);
    }
}
