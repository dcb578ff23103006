/*
 * Opens the SQLite database "template.db" at schema version 1 and, when the file is first created,
 * builds the local_face_image table that TemplateDBManager reads and writes.
 */
package com.torbelor.model.template.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;

public class TemplateDBHelper extends SQLiteOpenHelper {

    @Inject
    public TemplateDBHelper(Application application) {
        super(application, "template.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // isDel defaults to 0, so rows inserted without it count as present for the isDel = 0
        // queries in TemplateDBManager.
        db.execSQL("CREATE TABLE IF NOT EXISTS local_face_image (\n"
                + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
                + "    file TEXT NOT NULL,\n"
                + "    priority INTEGER NOT NULL,\n"
                + "    isDel INTEGER DEFAULT 0\n"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
