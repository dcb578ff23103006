/*
 * Stores the download tasks in the SQLite table web_file, one row per url, for the manager's
 * lookups, queue picks, upserts and startup reset. The public methods are synchronized on the
 * helper and never call the manager, which calls them under its own lock. Status is stored as the
 * enum ordinal and priority as its number, and readTask relies on those encodings.
 */
package com.torbelor.buguabase.webfile;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download tasks, one row per url.
 */
public class WebFileDBHelper extends SQLiteOpenHelper {

    public WebFileDBHelper(Application application) {
        super(application, "web_file.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; created holds
        // System.currentTimeMillis() from the first insert and orders tasks of equal priority.
        db.execSQL("CREATE TABLE IF NOT EXISTS web_file (\n"
                + "    url TEXT NOT NULL PRIMARY KEY,\n"
                + "    file TEXT NOT NULL,\n"
                + "    priority INTEGER NOT NULL,\n"
                + "    status INTEGER NOT NULL,\n"
                + "    current_size INTEGER,\n"
                + "    total_size INTEGER,\n"
                + "    created INTEGER NOT NULL\n"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public synchronized JalvitiaDownloadTask queryTask(String url) {
        Cursor cursor = getReadableDatabase().query("web_file", null, "url = ?",
                new String[]{url}, null, null, null);
        try {
            // url is the primary key, so there is at most one row; the cursor is closed even if
            // reading throws.
            return cursor.moveToFirst() ? readTask(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The waiting task of the highest priority, the oldest first among equals.
     */
    public synchronized JalvitiaDownloadTask queryNextWaitingTask() {
        // Example: rows (priority 2, created 500), (2, 300) and (5, 900) put the 5 first, then the
        // 300 row before the 500 one; limit 1 reads only the head.
        Cursor cursor = getReadableDatabase().query("web_file", null, "status = ?",
                new String[]{String.valueOf(WebFileStatus.WAITING.ordinal())}, null, null,
                "priority DESC, created ASC", "1");
        try {
            return cursor.moveToFirst() ? readTask(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void saveTask(JalvitiaDownloadTask task) {
        ContentValues values = new ContentValues();
        values.put("file", task.getFilePath());
        values.put("priority", task.getPriority().priority);
        values.put("status", task.getStatus().ordinal());
        // A null size goes in as SQL NULL, which readTask turns back into null.
        values.put("current_size", task.getCurrentSize());
        values.put("total_size", task.getTotalSize());
        SQLiteDatabase db = getWritableDatabase();
        // Upsert: an update matching no row means the url is new, so url and created are added and
        // the row inserted; re-saving never changes created.
        if (db.update("web_file", values, "url = ?", new String[]{task.getUrl()}) == 0) {
            values.put("url", task.getUrl());
            values.put("created", System.currentTimeMillis());
            db.insert("web_file", null, values);
        }
    }

    /**
     * Tasks cut off by the end of the process wait to be fetched again.
     */
    public synchronized void resetExecutingTasks() {
        ContentValues values = new ContentValues();
        values.put("status", WebFileStatus.WAITING.ordinal());
        getWritableDatabase().update("web_file", values, "status = ?",
                new String[]{String.valueOf(WebFileStatus.EXECUTING.ordinal())});
    }

    private JalvitiaDownloadTask readTask(Cursor cursor) {
        int currentSize = cursor.getColumnIndex("current_size");
        int totalSize = cursor.getColumnIndex("total_size");
        // Status indexes WebFileStatus.values() by its stored ordinal, and the size columns are
        // checked with isNull so an unknown size reads back as null rather than 0.
        return new JalvitiaDownloadTask(
                cursor.getString(cursor.getColumnIndex("url")),
                cursor.getString(cursor.getColumnIndex("file")),
                WebFilePriority.parse(cursor.getLong(cursor.getColumnIndex("priority"))),
                WebFileStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))],
                cursor.isNull(currentSize) ? null : cursor.getLong(currentSize),
                cursor.isNull(totalSize) ? null : cursor.getLong(totalSize));
    }
}
