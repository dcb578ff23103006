/*
 * Opens local_paste_image.db at schema version 1 and creates the local_paste_image table from
 * LocalPasteImage.CREATE_TABLE when the database is first made.
 */
package com.torbelor.model.ps.imagepaste;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocalPasteImageDBHelper extends SQLiteOpenHelper {
    public LocalPasteImageDBHelper(Context context) {
        super(context, "local_paste_image.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(LocalPasteImage.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
