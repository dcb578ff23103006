/*
 * SQLDelight-style model for the local_face_image table, with columns _id, file, priority and
 * isDel. Marshal fills ContentValues for writes. Mapper turns a cursor row into a model through
 * the Factory's Creator. Two compiled statements insert a row by file and priority and delete a
 * row by _id. The file column passes through a ColumnAdapter supplied by the caller, and isDel is
 * a nullable boolean stored as 1, 0 or NULL.
 */
package com.torbelor.model.template.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;

import java.io.File;

/**
 * 本地脸谱模型。
 */
public interface LocalFaceImageModel {

  static final class Factory<T extends LocalFaceImageModel> {
    public final Creator<T> creator;
    public final ColumnAdapter<File, String> fileAdapter;

    public Factory(final Creator<T> creator, final ColumnAdapter<File, String> fileAdapter) {

      this.creator = creator;
      this.fileAdapter = fileAdapter;
    }

    public Mapper<T> createMapper() {
      return new Mapper<>(this);
    }
  }

  static final class Marshal {
    /**
     * Holds column values for a write. Each setter overwrites its own key and returns this, so
     * calls can be chained.
     */
    protected final ContentValues values = new ContentValues();

    private final ColumnAdapter<File, String> fileAdapter;

    Marshal(@Nullable final LocalFaceImageModel copy, final ColumnAdapter<File, String> fileAdapter) {

      this.fileAdapter = fileAdapter;

      // A null copy leaves values empty, so the caller sets only the columns it needs.
      if (copy != null) {
        this._id(copy.getId());
        this.file(copy.getFile());
        this.priority(copy.getPriority());
        this.isDel(copy.isDeleted());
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

    public Marshal priority(long priority) {
      values.put("priority", priority);
      return this;
    }

    public Marshal isDel(@Nullable Boolean isDel) {
      if (isDel == null) {
        values.putNull("isDel");
      } else {
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        values.put("isDel", isDel ? 1 : 0);
      }
      return this;
    }
  }

  static final class Mapper<T extends LocalFaceImageModel> implements RowMapper<T> {
    private final Factory<T> factory;

    public Mapper(Factory<T> factory) {
      this.factory = factory;
    }

    /**
     * Columns are read by position, so the query must select _id, file, priority and isDel in that
     * order.
     */
    @Override
    public T map(@NonNull Cursor cursor) {
      return factory.creator.create(
        cursor.getLong(0),
        factory.fileAdapter.decode(cursor.getString(1)),
        cursor.getLong(2),
        cursor.isNull(3) ? null : cursor.getInt(3) == 1
      );
    }
  }

  static interface Creator<T extends LocalFaceImageModel> {
    T create(long _id, @NonNull File file, long priority, @Nullable Boolean isDel);
  }

  static final class InsertLocalFace extends SqlDelightCompiledStatement.Insert {
    public InsertLocalFace(SQLiteDatabase database) {
      // Only file and priority are bound, so _id and isDel get whatever the table gives an omitted
      // column.
      super("local_face_image", database.compileStatement(""
          + "INSERT INTO local_face_image (file, priority)\n"
          + "VALUES (?, ?)"));
    }

  }

  static final class DeleteLocalFace extends SqlDelightCompiledStatement.Delete {
    public DeleteLocalFace(SQLiteDatabase database) {
      // Takes one bound argument, the _id of the row to remove.
      super("local_face_image", database.compileStatement(""
          + "DELETE FROM local_face_image\n"
          + "WHERE _id = ?"));
    }

  }

  long getId();

  @NonNull File getFile();

  /**
   * 优先级
   */
  long getPriority();

  @Nullable Boolean isDeleted();
}
