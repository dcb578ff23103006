/*
 * Schema and mapping code for the local_paste_image table, shared by LocalPasteImage and its
 * manager. Factory pairs a Creator with the File column adapter, and Mapper uses both to turn a
 * cursor row into a model. Marshal collects column values into ContentValues for an insert, and
 * SELECT_RECENT_FILES orders by timestamp and takes its row limit as the single bound argument.
 */
package com.torbelor.model.ps.imagepaste;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;

import java.io.File;

public interface LocalPasteImageModel {
    /**
     * Columns are declared in the order _id, file, timestamp, which Mapper relies on when it reads
     * them by index.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE IF NOT EXISTS local_paste_image (\n"
            + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
            + "    file TEXT NOT NULL,\n"
            + "    timestamp INTEGER NOT NULL\n"
            + ")";

    /**
     * The LIMIT placeholder is the only argument; for example, the 8 passed by
     * LocalPasteImageManager returns at most the eight newest rows.
     */
    String SELECT_RECENT_FILES = ""
            + "SELECT *\n"
            + "FROM local_paste_image\n"
            + "ORDER BY timestamp DESC\n"
            + "LIMIT ?";

    long _id();

    @NonNull
    File file();

    long timestamp();

    interface Creator<T extends LocalPasteImageModel> {
        T create(long id, @NonNull File file, long timestamp);
    }

    final class Factory<T extends LocalPasteImageModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<File, String> fileAdapter;

        public Factory(
                Creator<T> creator,
                ColumnAdapter<File, String> fileAdapter) {

            this.creator = creator;

            this.fileAdapter = fileAdapter;
        }

        public Mapper<T> createMapper() {
            return new Mapper<>(this);
        }
    }

    final class Mapper<T extends LocalPasteImageModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns are read by position 0, 1 and 2, so SELECT * must return them in table
            // order. The file text passes through the adapter to become a File.
            return factory.creator.create(
                    cursor.getLong(0),
                    factory.fileAdapter.decode(cursor.getString(1)),
                    cursor.getLong(2)
            );
        }
    }

    final class Marshal {
        protected final ContentValues values = new ContentValues();

        private final ColumnAdapter<File, String> fileAdapter;

        /**
         * A non-null copy pre-fills all three columns, _id included, and later setter calls
         * overwrite single keys.
         */
        Marshal(@Nullable LocalPasteImageModel copy, ColumnAdapter<File, String> fileAdapter) {
            this.fileAdapter = fileAdapter;
            if (copy != null) {
                this._id(copy._id());
                this.file(copy.file());
                this.timestamp(copy.timestamp());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        public Marshal _id(long _id) {
            values.put("_id", _id);
            return this;
        }

        public Marshal file(@NonNull File file) {
            values.put("file", fileAdapter.encode(file));
            return this;
        }

        public Marshal timestamp(long timestamp) {
            values.put("timestamp", timestamp);
            return this;
        }
    }

    final class InsertLocalFile extends SqlDelightCompiledStatement.Insert {
        public InsertLocalFile(SQLiteDatabase database) {
            // Only file and timestamp are bound, at positions 1 and 2, leaving _id to
            // AUTOINCREMENT.
            super("local_paste_image", database.compileStatement(""
                    + "INSERT INTO local_paste_image (file, timestamp)\n"
                    + "VALUES (?, ?)"));
        }
    }
}
